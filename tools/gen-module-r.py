#!/usr/bin/env python3
"""Write R.java for each of the app's own module packages (the code imports com.landenex.home.R,
com.cylalia.base.R, ...). All modules share the one resource table, so each module R holds, with
the app's ids, every symbol that the sources name as R.<type>.<name>.
usage: gen-module-r.py <app R.txt> <out src dir> <source dir>... -- <package>..."""
import os, re, sys
args = sys.argv[1:]
app_rtxt, out = args[0], args[1]
cut = args.index('--')
srcdirs, pkgs = args[2:cut], args[cut + 1:]
ids = {}
for line in open(app_rtxt):
    p = line.rstrip('\n').split(' ', 3)
    if len(p) == 4: ids[(p[1], p[2])] = (p[0], p[3])
used = set()
for d in srcdirs:
    for dp, _, files in os.walk(d):
        for f in files:
            if f.endswith(('.kt', '.java')):
                used.update(re.findall(r'\bR\.(\w+)\.(\w+)', open(os.path.join(dp, f), encoding='utf-8', errors='replace').read()))
types = {}
for key in sorted(used):
    if key in ids: types.setdefault(key[0], []).append((ids[key][0], key[1], ids[key][1]))
    # a styleable's index fields (Name_attr) are named with the styleable
for (t, n), (jt, v) in ids.items():
    if t == 'styleable' and jt == 'int' and any(u[0] == 'styleable' and n.startswith(u[1] + '_') for u in used):
        if (jt, n, v) not in types.setdefault(t, []): types[t].append((jt, n, v))
for pkg in pkgs:
    src = [f'package {pkg};', '', 'public final class R {']
    for t, fields in sorted(types.items()):
        src.append(f'  public static final class {t} {{')
        for jt, n, v in sorted(fields, key=lambda x: x[1]):
            src.append(f'    public static final int {n} = {v};' if jt == 'int' else f'    public static final int[] {n} = {v};')
        src.append('  }')
    src.append('}')
    d = os.path.join(out, *pkg.split('.')); os.makedirs(d, exist_ok=True)
    open(os.path.join(d, 'R.java'), 'w').write('\n'.join(src) + '\n')
print(f'gen-module-r: {len(pkgs)} module R classes, {sum(len(v) for v in types.values())} symbols each')
