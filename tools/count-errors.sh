#!/usr/bin/env bash
# Compiles every file of src/main/java (but the hand-written R.java) and stubs/, with no
# compiler excludes, and prints the error count per file and in total; the messages go to
# target/all-files/errors.txt.
# Usage: bash tools/count-errors.sh        (NO_MVN=1 skips the Maven step once it has run)
set -euo pipefail
cd "$(dirname "$0")/.."
build=${BUILD_DIR:-target}
out=${OUT:-$build/all-files}
if [ -z "${NO_MVN:-}" ] || [ ! -f $build/android/classpath.txt ]; then
  mvn -B -q -DbuildDir=$build generate-sources dependency:build-classpath -Dmdep.outputFile=$build/android/classpath.txt >/dev/null
fi
rm -rf "$out"; mkdir -p "$out"
find src/main/java stubs $build/generated-sources/aapt -name '*.java' \
  ! -path src/main/java/com/velvador/qlccar/R.java > "$out/sources.txt"
javac -J-Xmx3g -proc:none -encoding UTF-8 -nowarn -Xmaxerrs 1000000 -XDshould-stop.ifError=FLOW \
  -d "$out/classes" -cp "$(cat $build/android/classpath.txt):$build/classes" @"$out/sources.txt" \
  > "$out/errors.txt" 2>&1 || true
grep -E '\.java:[0-9]+: error:' "$out/errors.txt" | sed -E 's/:[0-9]+: error:.*//' | sort | uniq -c | sort -rn || true
total=$(grep -cE '\.java:[0-9]+: error:' "$out/errors.txt" || true)
files=$(grep -E '\.java:[0-9]+: error:' "$out/errors.txt" | sed -E 's/:[0-9]+: error:.*//' | sort -u | wc -l || true)
echo "total: $total errors in $files files"
