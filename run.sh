#!/usr/bin/env bash
# Starts the names API stand-in (stubs/names-api) on 127.0.0.1, then the app in Robolectric from its
# launcher, Splash, pointed at it (src/test/java/com/peltadex/RunApp.kt); stops the server at the end.
set -eu
cd "$(dirname "$0")"
port=${PORT:-8089}
java stubs/names-api/NamesApi.java "$port" &
server=$!
trap 'kill $server' EXIT
for _ in $(seq 100); do (exec 3<>"/dev/tcp/127.0.0.1/$port") 2>/dev/null && break; sleep 0.2; done
mvn -B -q test -Dtest=RunApp -Dsurefire.failIfNoSpecifiedTests=false -Dpeltadex.baseUrl="http://127.0.0.1:$port/admin/api/"
