#!/bin/bash
# Starts the backend stand-in (stubs/server, standing in for the app's backend) over HTTPS on port ${1:-443} of the
# address that stubs/hosts gives the app's host name, in the background; run from the repo root.
# On first start it makes, with the JDK's keytool, a self-signed certificate for that name (target/server/server.p12)
# and a trust store holding it (target/server/trust.p12), which surefire's argLine names.
# Output goes to target/server/server.log.
set -e
PORT=${1:-443}
read HOST NAME < stubs/hosts
OUT=target/server
answers() { (exec 3<>/dev/tcp/$HOST/$PORT) 2>/dev/null; }
if answers; then exit 0; fi
mkdir -p $OUT/classes
if [ ! -f $OUT/trust.p12 ]; then
  rm -f $OUT/server.p12 $OUT/server.crt
  keytool -genkeypair -alias server -keyalg RSA -keysize 2048 -validity 3650 -dname "CN=$NAME" -ext "SAN=dns:$NAME" \
    -storetype PKCS12 -keystore $OUT/server.p12 -storepass changeit -keypass changeit
  keytool -exportcert -alias server -keystore $OUT/server.p12 -storepass changeit -file $OUT/server.crt
  keytool -importcert -noprompt -alias server -file $OUT/server.crt -storetype PKCS12 -keystore $OUT/trust.p12 -storepass changeit
fi
[ -f $OUT/gson-2.10.1.jar ] || (cd $OUT && mvn -q -B dependency:copy -Dartifact=com.google.code.gson:gson:2.10.1 -DoutputDirectory=. > mvn.log 2>&1) || { cat $OUT/mvn.log; exit 1; }
javac -encoding UTF-8 -cp $OUT/gson-2.10.1.jar -d $OUT/classes stubs/server/*.java
nohup java -Djava.awt.headless=true -Dkeystore=$OUT/server.p12 -cp $OUT/classes:$OUT/gson-2.10.1.jar Server $PORT $HOST > $OUT/server.log 2>&1 &
echo $! > $OUT/server.pid
for i in $(seq 60); do answers && exit 0; sleep 0.5; done
echo "backend stand-in did not answer on port $PORT; see $OUT/server.log" >&2
exit 1
