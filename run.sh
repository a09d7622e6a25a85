#!/usr/bin/env bash
# Starts the mod on the stand-in dedicated server, with a console: each line is a command of the joined player; `stop` ends.
# Build first with `mvn -B install`.
set -euo pipefail
cd "$(dirname "$0")"
export JAVA_HOME="${JAVA_HOME:-$(ls -d /usr/lib/jvm/temurin-25-* | head -n 1)}"
stubs=mod/target/lib/underworld-stubs-1.0.0.jar
# JDK 25's C2 ReduceAllocationMerges can deoptimize a scalar-replaced object to null (CropBlock.getGrowthSpeed's `below`).
exec "$JAVA_HOME/bin/java" --sun-misc-unsafe-memory-access=allow -XX:+UnlockDiagnosticVMOptions -XX:-ReduceAllocationMerges -javaagent:$stubs \
    -cp "mod/target/underworld-1.0.0.jar:mod/target/lib/*" net.neoforged.fml.loading.StandInLauncher
