#!/usr/bin/env python3
"""Copies each AAR's res/ to res-aapt1/ in a form that Debian's aapt (v1, API 29) accepts.

  aapt1-compat.py <framework-attrs.txt> <aar-dir>...

Only the copies are changed:
- <id name="x"/> values become <item type="id" name="x"/>;
- <macro> values are removed and every @macro/ reference is inlined;
- fraction dimens (30%) become <item type="dimen" format="fraction">;
- a format on an android: attr inside a styleable is dropped, and duplicate attrs too;
- "@id/ becomes "@+id/ (material uses ids before it declares them);
- folders whose -vNN qualifier is above 29 are skipped;
- android attributes that API 29 lacks are dropped from XML and styles; inside a styleable they
  become a private attr aapt1_android_X, so that the R field keeps its slot and its name once
  android-resources.sh renames _aapt1_android_ back to _android_.
"""
import os, re, shutil, sys

known = set(open(sys.argv[1]).read().split())
MAX_API = 29


def api_of(folder):
    m = re.search(r'-v(\d+)(-|$)', folder)
    return int(m.group(1)) if m else 0


for aar in sys.argv[2:]:
    res = os.path.join(aar, 'res')
    out = os.path.join(aar, 'res-aapt1')
    if not os.path.isdir(res) or not os.listdir(res):
        continue
    shutil.rmtree(out, ignore_errors=True)
    macros, private = {}, set()
    folders = [f for f in sorted(os.listdir(res)) if api_of(f) <= MAX_API]
    for folder in folders:
        if folder.startswith('values'):
            for name in os.listdir(os.path.join(res, folder)):
                body = open(os.path.join(res, folder, name), encoding='utf-8').read()
                for m in re.finditer(r'<macro name="([^"]+)">(.*?)</macro>', body, re.S):
                    macros[m.group(1)] = m.group(2).strip()
    for folder in folders:
        os.makedirs(os.path.join(out, folder), exist_ok=True)
        for name in os.listdir(os.path.join(res, folder)):
            src, dst = os.path.join(res, folder, name), os.path.join(out, folder, name)
            if not name.endswith('.xml'):
                shutil.copy(src, dst)
                continue
            body = re.sub(r'<!--.*?-->', '', open(src, encoding='utf-8').read(), flags=re.S)
            for _ in range(3):
                body = re.sub(r'@macro/([\w.]+)', lambda m: macros.get(m.group(1), m.group(0)), body)
            body = re.sub(r'<macro name="[^"]+">.*?</macro>', '', body, flags=re.S)
            body = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', body)
            body = re.sub(r'<id name="([^"]+)"\s*>\s*</id>', r'<item type="id" name="\1"/>', body)
            body = re.sub(r'<dimen name="([^"]+)">([^<]*%)</dimen>',
                          r'<item type="dimen" format="fraction" name="\1">\2</item>', body)
            body = body.replace('"@id/', '"@+id/')

            def styleable(m):
                seen, parts = set(), []
                for a in re.finditer(r'<attr\b[^>]*?(/>|>.*?</attr>)', m.group(2), re.S):
                    text = a.group(0)
                    n = re.search(r'name="([^"]+)"', text).group(1)
                    if n in seen:
                        continue
                    seen.add(n)
                    if n.startswith('android:'):
                        if n[8:] in known:
                            text = f'<attr name="{n}"/>'
                        else:
                            private.add(n[8:])
                            text = f'<attr name="aapt1_android_{n[8:]}"/>'
                    parts.append(text)
                return m.group(1) + '\n'.join(parts) + '</declare-styleable>'

            body = re.sub(r'(<declare-styleable[^>]*>)(.*?)</declare-styleable>', styleable, body, flags=re.S)
            body = re.sub(r'\s<item name="android:(\w+)"[^>]*>[^<]*</item>',
                          lambda m: '' if m.group(1) not in known else m.group(0), body)
            body = re.sub(r'\sandroid:(\w+)="[^"]*"',
                          lambda m: '' if m.group(1) not in known else m.group(0), body)
            with open(dst, 'w', encoding='utf-8') as f:
                f.write(body)
    if private:
        with open(os.path.join(out, 'values', 'aapt1-private-attrs.xml'), 'w') as f:
            f.write('<resources>\n' + ''.join(f'  <attr name="aapt1_android_{n}" format="string"/>\n'
                                              for n in sorted(private)) + '</resources>\n')
