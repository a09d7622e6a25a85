#!/usr/bin/env bash
# Starts the mod on the stand-in dedicated server, with a console: each line is a command of the joined player; `stop` ends.
# Build first with `mvn -B install`.
set -euo pipefail
cd "$(dirname "$0")"
export JAVA_HOME="${JAVA_HOME:-$(ls -d /usr/lib/jvm/temurin-25-* | head -n 1)}"
mvn -q -B -pl mod org.apache.maven.plugins:maven-dependency-plugin:2.8:build-classpath \
    -DincludeScope=runtime -Dmdep.outputFile=target/runtime-classpath.txt
stubs=stubs/target/underworld-stubs-1.0.0.jar
exec "$JAVA_HOME/bin/java" --sun-misc-unsafe-memory-access=allow -javaagent:$stubs \
    -cp "mod/target/underworld-1.0.0.jar:$stubs:$(cat mod/target/runtime-classpath.txt)" net.neoforged.fml.loading.StandInLauncher
