#!/usr/bin/env bash
# Starts the app under Robolectric as a phone would (see README): builds, then runs host.AppStart.
set -euo pipefail
cd "$(dirname "$0")/.."
mvn -B -q test-compile dependency:build-classpath -Dmdep.outputFile=target/classpath.txt </dev/null >&2
exec java ${START_OPTS:-} -Drobolectric.usePreinstrumentedJars=false -XX:+UnlockDiagnosticVMOptions -XX:-BytecodeVerificationRemote \
    -cp "target/test-classes:target/classes:$(cat target/classpath.txt)" host.AppStart
