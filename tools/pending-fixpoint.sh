#!/usr/bin/env bash
# Moves pending/ files back to src/main/java (each argument a folder or file relative to
# src/main/java, or ALL), then clean-compiles and moves every src/main/java file with a compile
# error to pending/ again, until the build passes.
# usage: tools/pending-fixpoint.sh [ALL | com/cylalia/base | com/x/Y.kt ...]
cd "$(git rev-parse --show-toplevel)" || exit 1
for d in "$@"; do
  [ "$d" = ALL ] && d=""
  p="pending/src/main/java/$d"; p="${p%/}"
  if [ -f "$p" ]; then list="$p"; elif [ -d "$p" ]; then list=$(find "$p" -type f); else continue; fi
  for f in $list; do
    dst="${f#pending/}"; mkdir -p "$(dirname "$dst")"; git mv "$f" "$dst"
  done
done
find pending -type d -empty -delete 2>/dev/null
LOG=target/pending-fixpoint.log; TMPLOG=$(mktemp /tmp/pending-fixpoint.XXXXXX)
for i in $(seq 1 30); do
  mvn -o -B clean compile > "$TMPLOG" 2>&1; mkdir -p target; cp "$TMPLOG" "$LOG"
  if grep -q "BUILD SUCCESS" "$LOG"; then echo "fixpoint: build passes (iteration $i)"; exit 0; fi
  out=$(python3 tools/pending-move-failing.py "$LOG")
  echo "$out" | grep "OUTSIDE" && { echo "fixpoint: errors outside src/main/java, see $LOG"; exit 1; }
  n=$(echo "$out" | tail -1)
  echo "fixpoint: iteration $i moved $n to pending/"
  [ "$n" = "0 files" ] && { echo "fixpoint: stuck, see $LOG"; exit 1; }
done
