#!/usr/bin/env python3
"""Write R.java for every library package from its AAR's R.txt (the symbols that library uses),
with the resource IDs aapt gave them in this app (the app's R.txt from --output-text-symbols).
Far smaller than aapt --extra-packages, which copies ALL symbols into every package's R.
usage: gen-lib-r.py <app R.txt> <aars dir> <out src dir>"""
import os, re, sys
app_rtxt, aars, out = sys.argv[1:4]
ids = {}
for line in open(app_rtxt):
    p = line.rstrip('\n').split(' ', 3)
    if len(p) == 4: ids[(p[1], p[2])] = (p[0], p[3])
missing = 0
by_pkg = {}
for d in sorted(os.listdir(aars)):
    rtxt = os.path.join(aars, d, 'R.txt'); man = os.path.join(aars, d, 'AndroidManifest.xml')
    if not os.path.exists(rtxt) or os.path.getsize(rtxt) == 0 or not os.path.exists(man): continue
    pkg = re.search(r'package="([^"]+)"', open(man, encoding='utf-8').read())[1]
    syms = by_pkg.setdefault(pkg, {})
    for line in open(rtxt):
        p = line.rstrip('\n').split(' ', 3)
        if len(p) < 3: continue
        key = (p[1], p[2])
        if key in ids: syms[key] = ids[key]
        else: missing += 1
for pkg, syms in by_pkg.items():
    types = {}
    for (t, n), (jt, v) in sorted(syms.items()): types.setdefault(t, []).append((jt, n, v))
    src = [f'package {pkg};', '', 'public final class R {']
    for t, fields in sorted(types.items()):
        src.append(f'  public static final class {t} {{')
        for jt, n, v in fields:
            src.append(f'    public static final {jt} {n} = {v};' if jt == 'int' else f'    public static final int[] {n} = {v};')
        src.append('  }')
    src.append('}')
    d = os.path.join(out, *pkg.split('.')); os.makedirs(d, exist_ok=True)
    open(os.path.join(d, 'R.java'), 'w').write('\n'.join(src) + '\n')
print(f'gen-lib-r: {len(by_pkg)} library R classes, {missing} symbols missing')
