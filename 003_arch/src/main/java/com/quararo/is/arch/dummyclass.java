/*
 * Declares an empty public class with no fields, methods or constructors.
 */
package com.quararo.is.arch;

public class dummyclass {
}
