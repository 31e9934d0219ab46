#!/usr/bin/env python3
"""Keeps the pom's compiler excludes current: compiles every source file (as
tools/count-errors.sh does), drops the files with errors and compiles again until the rest
compiles cleanly, then writes the dropped files between the excludes markers of pom.xml.
Run tools/count-errors.sh once before (it writes the class path and the source list)."""
import os, re, subprocess, sys

os.chdir(os.path.join(os.path.dirname(os.path.abspath(__file__)), '..'))
build = os.environ.get('BUILD_DIR', 'target')
out = build + '/excludes'
cp = open(build + '/android/classpath.txt').read().strip() + ':' + build + '/classes'
roots = ['src/main/java/', 'stubs/', build + '/generated-sources/aapt/']
sources = [l.strip() for l in open(build + '/all-files/sources.txt') if l.strip()]
bad = set()
while True:
    current = [s for s in sources if s not in bad]
    os.makedirs(out, exist_ok=True)
    with open(out + '/sources.txt', 'w') as f:
        f.write('\n'.join(current))
    r = subprocess.run(['javac', '-J-Xmx3g', '-proc:none', '-encoding', 'UTF-8', '-nowarn',
                        '-Xmaxerrs', '1000000', '-XDshould-stop.ifError=FLOW', '-d', out + '/classes',
                        '-cp', cp, '@' + out + '/sources.txt'], capture_output=True, text=True)
    failed = set(re.findall(r'^(\S+\.java):\d+: error:', r.stderr, re.M))
    print(len(current), 'files,', len(failed), 'with errors', file=sys.stderr)
    if not failed:
        break
    bad |= failed

def rel(path):
    for root in roots:
        if path.startswith(root):
            return path[len(root):]
    return path

lines = ''.join('                <exclude>%s</exclude>\n' % rel(p) for p in sorted(bad))
pom = open('pom.xml').read()
pom = re.sub(r'(<!-- excludes:begin[^\n]*\n)(.*?)(\s*<!-- excludes:end -->)',
             lambda m: m.group(1) + lines.rstrip('\n') + m.group(3), pom, flags=re.S)
open('pom.xml', 'w').write(pom)
print('%d of %d files compile; %d excluded' % (len(sources) - len(bad), len(sources), len(bad)))
