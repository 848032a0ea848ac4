#!/usr/bin/env python3
"""Reads a Maven log; git-mv's every src/main/java file with a compile error to pending/ (same path).
Prints the count. Run from the work tree's root."""
import re, sys, subprocess, os
log = open(sys.argv[1], errors='replace').read()
root = os.getcwd().rstrip('/') + '/'
files = set()
for m in re.finditer(r'\[ERROR\] file://(/[^\s:]+\.kt):\d+:\d+', log): files.add(m[1])
for m in re.finditer(r'\[ERROR\] (/[^\s:]+\.(?:java|kt)):\[\d+,\d+\]', log): files.add(m[1])
other = sorted(f for f in files if not f.startswith(root + 'src/main/java/'))
files = sorted(f for f in files if f.startswith(root + 'src/main/java/'))
for f in other: print('ERROR OUTSIDE src/main/java (fix by hand):', f)
print(len(files), 'files')
for f in files:
    rel = f[len(root):]
    os.makedirs(os.path.dirname(root + 'pending/' + rel), exist_ok=True)
    subprocess.run(['git', 'mv', rel, 'pending/' + rel], check=True)
