#!/usr/bin/env python3
"""Flattens the Android/Java library graph of app/android-deps.txt into a plain dependency list.

Google's POMs name AAR dependencies without <type>aar</type> and pin hard version ranges, so
Maven's own resolution fails on them. This walks the POMs itself, takes the highest version of
each group:artifact (as Gradle does), skips Kotlin-multiplatform roots that only point at their
-android/-jvm artifact, and writes one <dependency> per artifact with its real type and
<exclusions>*:*</exclusions>, test-only ones with <scope>test</scope>.

  python3 tools/resolve-aars.py app/android-deps.txt --splice app/pom.xml

android-deps.txt: one g:a:v[:test] a line; '!g:a' drops an artifact ('!g:*' a whole group); '=g:a:v' forces a version.
"""
import os, re, sys, urllib.request
import xml.etree.ElementTree as ET

REPO = os.environ.get('MAVEN_REPO_URL', 'https://repo.maven.apache.org/maven2')
CACHE = os.path.expanduser('~/.m2/repository')
NS = '{http://maven.apache.org/POM/4.0.0}'


def vkey(v):
    parts = []
    for p in re.split(r'[.\-]', v):
        if p.isdigit():
            parts.append((2, int(p), ''))
        else:
            m = re.match(r'([a-zA-Z]+)(\d*)', p)
            rank = {'alpha': 0, 'beta': 1, 'rc': 1.5}.get(m.group(1).lower() if m else p, 0.5) if m else 0.5
            parts.append((0, rank, int(m.group(2)) if m and m.group(2) else 0))
    return parts


def newer(a, b):
    return vkey(a) > vkey(b)


def fetch(g, a, v, ext):
    path = f"{g.replace('.', '/')}/{a}/{v}/{a}-{v}.{ext}"
    local = os.path.join(CACHE, path)
    if os.path.exists(local):
        return local
    try:
        data = urllib.request.urlopen(f'{REPO}/{path}', timeout=60).read()
    except Exception:
        return None
    os.makedirs(os.path.dirname(local), exist_ok=True)
    with open(local, 'wb') as f:
        f.write(data)
    return local


def exists(g, a, v, ext):
    path = f"{g.replace('.', '/')}/{a}/{v}/{a}-{v}.{ext}"
    if os.path.exists(os.path.join(CACHE, path)):
        return True
    try:
        req = urllib.request.Request(f'{REPO}/{path}', method='HEAD')
        return urllib.request.urlopen(req, timeout=60).status == 200
    except Exception:
        return False


def text(el, name):
    c = el.find(NS + name)
    return c.text.strip() if c is not None and c.text else None


_poms = {}


def pom(g, a, v):
    """Returns (packaging, props, depmgmt{ga: v}, deps[(g, a, v, scope, optional)])."""
    key = (g, a, v)
    if key in _poms:
        return _poms[key]
    f = fetch(g, a, v, 'pom')
    if f is None:
        raise SystemExit(f'no POM for {g}:{a}:{v}')
    root = ET.parse(f).getroot()
    props, mgmt = {}, {}
    parent = root.find(NS + 'parent')
    if parent is not None:
        pp = pom(text(parent, 'groupId'), text(parent, 'artifactId'), text(parent, 'version'))
        props.update(pp[1])
        mgmt.update(pp[2])
    props['project.groupId'] = g
    props['project.version'] = v
    props['project.artifactId'] = a
    props['pom.version'] = v
    pe = root.find(NS + 'properties')
    if pe is not None:
        for c in pe:
            props[c.tag.replace(NS, '')] = (c.text or '').strip()

    def sub(s):
        for _ in range(5):
            if not s or '${' not in s:
                break
            s = re.sub(r'\$\{([^}]+)\}', lambda m: props.get(m.group(1), m.group(0)), s)
        return s

    dm = root.find(NS + 'dependencyManagement')
    if dm is not None:
        for d in dm.iter(NS + 'dependency'):
            dg, da, dv = sub(text(d, 'groupId')), sub(text(d, 'artifactId')), sub(text(d, 'version'))
            if text(d, 'scope') == 'import':
                mgmt.update(pom(dg, da, plain(dv))[2])
            elif dv:
                mgmt[(dg, da)] = plain(dv)
    deps = []
    de = root.find(NS + 'dependencies')
    if de is not None:
        for d in de.findall(NS + 'dependency'):
            dg, da = sub(text(d, 'groupId')), sub(text(d, 'artifactId'))
            dv = sub(text(d, 'version'))
            dv = plain(dv) if dv else mgmt.get((dg, da))
            deps.append((dg, da, dv, text(d, 'scope') or 'compile', text(d, 'optional') == 'true'))
    res = (text(root, 'packaging') or 'jar', props, mgmt, deps)
    _poms[key] = res
    return res


def plain(v):
    if v and v[0] in '[(':
        bounds = [b for b in v.strip('[]()').split(',') if b.strip()]
        return bounds[0].strip()
    return v


def main():
    src = sys.argv[1]
    splice = sys.argv[sys.argv.index('--splice') + 1] if '--splice' in sys.argv else None
    roots, drop, force = [], set(), {}
    for line in open(src):
        line = line.split('#')[0].strip()
        if not line:
            continue
        if line.startswith('!'):
            drop.add(tuple(line[1:].split(':')[:2]))
        elif line.startswith('='):
            g, a, v = line[1:].split(':')
            force[(g, a)] = v
        else:
            p = line.split(':')
            roots.append((p[0], p[1], p[2], 'test' if len(p) > 3 and p[3] == 'test' else 'main'))

    selected = {}
    for g, a, v, _ in roots:
        if (g, a) not in selected or newer(v, selected[(g, a)]):
            selected[(g, a)] = v
    for _ in range(50):
        changed = False
        reached = {}
        queue = [((g, a), s) for g, a, v, s in roots]
        while queue:
            ga, s = queue.pop()
            if ga in drop or (ga[0], '*') in drop or (ga in reached and (reached[ga] == 'main' or s == 'test')):
                continue
            reached[ga] = s
            v = force.get(ga, selected[ga])
            _, _, mgmt, deps = pom(ga[0], ga[1], v)
            for (mg, ma), mv in mgmt.items():
                if mg == ga[0] and (mg, ma) in selected and newer(mv, selected[(mg, ma)]):
                    selected[(mg, ma)] = mv
                    changed = True
            for dg, da, dv, scope, optional in deps:
                if scope in ('test', 'provided', 'system') or optional or not dv or (dg, '*') in drop:
                    continue
                dga = (dg, da)
                if dga not in selected or newer(dv, selected[dga]):
                    selected[dga] = dv
                    changed = True
                queue.append((dga, s))
        if not changed:
            break

    lines = []
    for ga in sorted(reached):
        g, a = ga
        v = force.get(ga, selected[ga])
        packaging, _, _, deps = pom(g, a, v)
        if packaging == 'pom':
            continue
        if any(dg == g and da in (a + '-android', a + '-jvm', a + '-desktop') for dg, da, *_ in deps):
            continue  # Kotlin-multiplatform root: the -android/-jvm artifact carries the code
        # an .aar wins where both exist (some AARs sit beside an empty .jar)
        ext = next((e for e in ('aar', 'jar') if exists(g, a, v, e)), None)
        if ext is None:
            print(f'skipped (no artifact): {g}:{a}:{v}', file=sys.stderr)
            continue
        t = '<type>aar</type>' if ext == 'aar' else ''
        sc = '<scope>test</scope>' if reached[ga] == 'test' else ''
        lines.append(f'    <dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version>{t}{sc}'
                     f'<exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions></dependency>')
    out = '\n'.join(lines)
    if splice:
        body = open(splice).read()
        begin, end = '<!-- BEGIN android-deps', '<!-- END android-deps -->'
        i = body.index('\n', body.index(begin)) + 1
        j = body.rindex('\n', 0, body.index(end)) + 1
        with open(splice, 'w') as f:
            f.write(body[:i] + out + '\n' + body[j:])
        print(f'{len(lines)} artifacts spliced into {splice}')
    else:
        print(out)


if __name__ == '__main__':
    main()
