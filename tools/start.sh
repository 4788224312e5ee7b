#!/bin/bash
# The start (README): the MQTT broker and the cloud stand-in on loopback, then the app booted
# under Robolectric from its manifest (AppStart), printing each screen it reaches, and the walk
# through the screens its controls open; a PNG of each under target/screens/. The stand-ins
# stop when it ends.
set -e
cd "$(dirname "$0")/.."
JVM=$(bash tools/test-java.sh)
mvn -B -ntp -q test-compile dependency:build-classpath -Dmdep.outputFile=target/cp.txt -Dmdep.includeScope=test
CP="target/classes:target/test-classes:$(cat target/cp.txt)"
java -cp "$CP" com.talvatia.standin.CloudStandIn keys
pids=()
trap 'kill "${pids[@]}" 2>/dev/null || true' EXIT
if ! (exec 3<>/dev/tcp/127.0.0.1/1883) 2>/dev/null; then
  /usr/sbin/mosquitto -c stubs/data/mosquitto.conf & pids+=($!)
fi
java -cp "$CP" com.talvatia.standin.CloudStandIn 443 & cloud=$!; pids+=($cloud)
sleep 2
mvn -B -ntp surefire:test -Djvm="$JVM" -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false
# Then the screens each control reaches, on the POS stand-in that the walk starts with its orders;
# the cloud stops first, so that the sync screen offers no upgrade and goes on by itself.
kill $cloud
mvn -B -ntp surefire:test -Djvm="$JVM" -Dtest=MainScreensTest,SettingsScreensTest -Dsurefire.failIfNoSpecifiedTests=false
