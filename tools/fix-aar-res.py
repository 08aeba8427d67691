#!/usr/bin/env python3
"""fix-aar-res.py <unpacked AARs dir>: makes aapt2-era library resources readable by aapt v1.
Inlines <macro> values where @macro/ names them, drops a repeated <attr> inside one declare-styleable,
drops an XML drawable that has a same-named PNG beside it, drops folders for API 31 and up (the API-29
framework-res lacks their attributes), and turns @id/ into @+id/ in layouts (aapt2 allows forward ids)."""
import os, re, shutil, sys
root = sys.argv[1]
for d, ds, _ in os.walk(root):
    for x in list(ds):
        v = re.search(r'-v(\d+)$', x)
        if v and int(v.group(1)) >= 31:
            shutil.rmtree(os.path.join(d, x)); ds.remove(x)
macros = {}
for d, _, fs in os.walk(root):
    for f in fs:
        if os.path.basename(d).startswith('values') and f.endswith('.xml'):
            macros.update(re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', open(os.path.join(d, f), encoding='utf-8').read()))
for d, _, fs in os.walk(root):
    for f in fs:
        p = os.path.join(d, f)
        if f.endswith('.xml') and os.path.exists(p[:-4] + '.png'):
            os.remove(p)
            continue
        if not f.endswith('.xml'):
            continue
        t = open(p, encoding='utf-8').read()
        if not os.path.basename(d).startswith('values'):
            t = t.replace('"@id/', '"@+id/')
        t = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', '', t)
        for _ in range(5):
            t = re.sub(r'@macro/([\w.]+)', lambda m: macros[m.group(1)], t)
        def dedupe(m):
            seen, out = set(), []
            for line in m.group(0).split('\n'):
                a = re.search(r'<attr name="([^"]+)"\s*/>', line)
                if a and a.group(1) in seen:
                    continue
                if a:
                    seen.add(a.group(1))
                out.append(line)
            return '\n'.join(out)
        t = re.sub(r'<dimen name="([^"]+)">([\d.]+%)</dimen>', r'<item name="\1" type="dimen" format="fraction">\2</item>', t)
        t = re.sub(r'<attr format="[^"]*" name="(android:[^"]+)"', r'<attr name="\1"', t)
        t = re.sub(r'<declare-styleable.*?</declare-styleable>', dedupe, t, flags=re.S)
        open(p, 'w', encoding='utf-8').write(t)
