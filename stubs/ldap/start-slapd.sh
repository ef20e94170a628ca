#!/bin/sh
# Starts the OpenLDAP directory (Debian's slapd) for 004_ldap on 127.0.0.1:PORT: loads
# people.ldif into a fresh database in DIR, outside the work tree, and returns once the
# server answers. Stop it with: kill "$(cat DIR/slapd.pid)"
# Usage: start-slapd.sh PORT [DIR]   (DIR defaults to /tmp/ldap-PORT)
set -e
PORT=$1
DIR=${2:-/tmp/ldap-$PORT}
HERE=$(cd "$(dirname "$0")" && pwd)
PATH=$PATH:/usr/sbin

if [ -f "$DIR/slapd.pid" ]; then kill "$(cat "$DIR/slapd.pid")" 2>/dev/null || true; sleep 1; fi
rm -rf "$DIR"
mkdir -p "$DIR/db"
sed -e "s#@HERE@#$HERE#g" -e "s#@DIR@#$DIR#g" "$HERE/slapd.conf" > "$DIR/slapd.conf"
slapadd -q -f "$DIR/slapd.conf" -l "$HERE/people.ldif"
slapd -f "$DIR/slapd.conf" -h "ldap://127.0.0.1:$PORT/"

for i in $(seq 50); do
  if ldapsearch -x -H "ldap://127.0.0.1:$PORT/" -b "dc=iM-2,dc=com" -s base >/dev/null 2>&1; then
    echo "slapd listening on ldap://127.0.0.1:$PORT/ (pid file $DIR/slapd.pid)"
    exit 0
  fi
  sleep 0.2
done
echo "slapd did not start on port $PORT" >&2
exit 1
