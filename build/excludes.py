#!/usr/bin/env python3
"""Recomputes the build's exclude list: the first-commit files under src/main/java that don't compile yet.

Starts from the list in pom.xml (or from none with --fresh), compiles, adds each file that an error names,
and repeats until the build compiles. Run from the project's root.
  --work NAME   try it without touching pom.xml or target/: a copy .pom-NAME.xml, built in /tmp/build-NAME
  --try TEXT    start without the listed files whose path contains TEXT (may be given more than once)
  --show TEXT   print the errors of the files whose path contains TEXT, and whether they end up excluded
"""
import argparse, os, re, shutil, subprocess, sys

BEGIN, END = '<!-- EXCLUDES-BEGIN -->', '<!-- EXCLUDES-END -->'
ERR = re.compile(r'/src/((?:[\w$-]+/)*[\w$-]+\.(?:java|kt))')


def read(pom):
    s = open(pom).read()
    return set(re.findall(r'<exclude>([^<]+)</exclude>', s[s.index(BEGIN):s.index(END)]))


def write(pom, files):
    s = open(pom).read()
    pad = '\n                    '
    body = ''.join(pad + '<exclude>%s</exclude>' % f for f in sorted(files))
    open(pom, 'w').write(s[:s.index(BEGIN) + len(BEGIN)] + body + pad + s[s.index(END):])


def main():
    ap = argparse.ArgumentParser()
    ap.add_argument('--fresh', action='store_true')
    ap.add_argument('--work')
    ap.add_argument('--show')
    ap.add_argument('--try', dest='tries', action='append', default=[])
    o, extra = ap.parse_known_args()
    pom, args = 'pom.xml', list(extra)
    if o.work:
        pom = '.pom-%s.xml' % o.work
        shutil.copy('pom.xml', pom)
        args += ['-f', pom, '-Dbuild.dir=/tmp/build-%s' % o.work]
    excluded = set() if o.fresh else read(pom)
    excluded = {f for f in excluded if not any(t in f for t in o.tries)}
    build_dir = '/tmp/build-%s' % o.work if o.work else 'target'
    for round_ in range(1, 200):
        write(pom, excluded)
        # classes of files excluded since the last round must not stay on the class path
        shutil.rmtree(os.path.join(build_dir, 'classes'), ignore_errors=True)
        run = subprocess.run(['mvn', '-B', '-q', '-o', 'compile'] + args, capture_output=True, text=True)
        out = run.stdout + run.stderr
        if run.returncode == 0:
            print('compiles; %d files excluded' % len(excluded))
            break
        bad = set()
        for line in out.splitlines():
            if 'ERROR' not in line or '/generated-sources/' in line:
                continue
            m = ERR.search(line)
            if m:  # Maven's interpolation eats '$$' in the pom: '?' (any one character) stands for '$'
                bad.add(m.group(1).replace('$', '?'))
                if o.show and o.show in m.group(1):
                    print('  ' + line.split('ERROR', 1)[1].strip()[:300])
        bad -= excluded
        print('round %d: %d more files' % (round_, len(bad)), flush=True)
        if not bad:
            print(out[-4000:])
            sys.exit('errors outside the excludable files (stubs/ or new files?)')
        excluded |= bad
    if o.show:
        for f in sorted(excluded):
            if o.show in f:
                print('excluded:', f)
    if o.work:
        before = read('pom.xml')
        print('vs pom.xml: %d come in, %d go out' % (len(before - excluded), len(excluded - before)))
        for f in sorted(before - excluded):
            print('  in:', f)
        for f in sorted(excluded - before):
            print('  out:', f)


if __name__ == '__main__':
    main()
