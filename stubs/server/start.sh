#!/bin/bash
# Starts the backend stand-in (stubs/server, standing in for the app's backend) on port ${1:-90} of the
# address that stubs/hosts gives the test host, in the background; run from the repo root.
# Output goes to target/server/server.log.
set -e
PORT=${1:-90}
HOST=$(awk '{print $1; exit}' stubs/hosts)
OUT=target/server
answers() { (exec 3<>/dev/tcp/$HOST/$PORT) 2>/dev/null; }
if answers; then exit 0; fi
mkdir -p $OUT/classes
[ -f $OUT/gson-2.10.1.jar ] || (cd $OUT && mvn -q -B dependency:copy -Dartifact=com.google.code.gson:gson:2.10.1 -DoutputDirectory=. > mvn.log 2>&1) || { cat $OUT/mvn.log; exit 1; }
javac -encoding UTF-8 -cp $OUT/gson-2.10.1.jar -d $OUT/classes stubs/server/*.java
nohup java -Djava.awt.headless=true -cp $OUT/classes:$OUT/gson-2.10.1.jar Server $PORT $HOST > $OUT/server.log 2>&1 &
echo $! > $OUT/server.pid
for i in $(seq 60); do answers && exit 0; sleep 0.5; done
echo "backend stand-in did not answer on port $PORT; see $OUT/server.log" >&2
exit 1
