#!/usr/bin/env python3
"""Gap report: compiles ALL sources (the pom's exclude list ignored, no error limit) and prints the
remaining compiler errors counted per package, with the full compiler output kept in target/gaps/.

    python3 scripts/gaps.py                    the report
    python3 scripts/gaps.py --update-excludes  also writes the pom's exclude list anew: every source
                                               that does not compile yet with what compiles (fixpoint)

It runs Maven first (R from aapt, the AARs' classes in target/classes, the class path), then kotlinc
(Kotlin is all-or-nothing) and javac directly.
"""
import collections
import os
import re
import subprocess
import sys

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
SRC = os.path.join(ROOT, 'src/main/java')
OUT = os.path.join(ROOT, 'target/gaps')
R_DIR = os.path.join(ROOT, 'target/generated-sources/r')
STUBS = os.path.join(ROOT, 'stubs/java')
M2 = os.path.expanduser('~/.m2/repository')
KOTLINC_JARS = ['org/jetbrains/kotlin/kotlin-compiler/2.0.21/kotlin-compiler-2.0.21.jar',
                'org/jetbrains/kotlin/kotlin-stdlib/2.0.21/kotlin-stdlib-2.0.21.jar',
                'org/jetbrains/kotlin/kotlin-script-runtime/2.0.21/kotlin-script-runtime-2.0.21.jar',
                'org/jetbrains/intellij/deps/trove4j/1.0.20200330/trove4j-1.0.20200330.jar',
                'org/jetbrains/kotlinx/kotlinx-coroutines-core-jvm/1.6.4/kotlinx-coroutines-core-jvm-1.6.4.jar',
                'org/jetbrains/annotations/13.0/annotations-13.0.jar']
# sources that stay out of the build for good (README "What stays out of the build, and why")
STAYS_OUT = re.compile(r'(_ViewBinding\.java|/app/registry/RegistrarComponentFactory\.java|'
                       r'/Activation/TimerClickListener\.java)$')
ERROR = re.compile(r'^(?:e: )?(?:file://)?([^:\s]+\.(?:java|kt)):(\d+)(?::\d+)?:? (?:error: )?(.*)$')


def sources(*roots):
    found = []
    for root in roots:
        for d, _, files in os.walk(root):
            found += [os.path.join(d, f) for f in files if f.endswith(('.java', '.kt'))]
    return sorted(found)


def run(cmd, log):
    with open(log, 'w') as f:
        subprocess.run(cmd, stdout=f, stderr=subprocess.STDOUT, cwd=ROOT)
    errors = collections.defaultdict(list)
    with open(log, errors='replace') as f:
        for line in f:
            m = ERROR.match(line.strip())
            if m and ('error' in line or line.startswith('e: ')):
                errors[os.path.join(ROOT, m.group(1))].append(line.strip())
    return errors


def kotlinc(files, cp, tag):
    out = os.path.join(OUT, 'kotlin-classes')
    subprocess.run(['rm', '-rf', out])
    argfile = os.path.join(OUT, 'kotlin-%s.args' % tag)
    with open(argfile, 'w') as f:
        f.write('\n'.join(['-no-stdlib', '-no-reflect', '-jvm-target', '17', '-nowarn', '-d', out,
                           '-cp', cp] + files))
    cmd = ['java', '-Xmx6g', '-cp', ':'.join(os.path.join(M2, j) for j in KOTLINC_JARS),
           'org.jetbrains.kotlin.cli.jvm.K2JVMCompiler', '@' + argfile]
    return run(cmd, os.path.join(OUT, 'kotlin-%s.log' % tag)), out


def javac(files, cp, tag):
    out = os.path.join(OUT, 'javac-classes')
    subprocess.run(['rm', '-rf', out])
    os.makedirs(out)
    argfile = os.path.join(OUT, 'javac-%s.args' % tag)
    with open(argfile, 'w') as f:
        f.write('\n'.join(['-proc:none', '-implicit:none', '-nowarn', '-encoding', 'UTF-8', '-Xmaxerrs', '1000000',
                           '-Xmaxwarns', '0', '-XDshould-stop.ifError=FLOW', '-d', out, '-cp', cp] + files))
    return run(['javac', '@' + argfile], os.path.join(OUT, 'javac-%s.log' % tag))


def compile_all(files, cp, tag):
    """kotlinc over the .kt files (seeing the .java ones), then javac with the Kotlin classes if they compiled."""
    kt = [f for f in files if f.endswith('.kt')]
    errors, kotlin_out = {}, None
    if kt:
        errors, kotlin_out = kotlinc(files, cp, tag)
        if errors:
            kotlin_out = None
    java = [f for f in files if f.endswith('.java')]
    jerrors = javac(java, cp + (':' + kotlin_out if kotlin_out else ''), tag)
    merged = collections.defaultdict(list)
    for e in (errors, jerrors):
        for k, v in e.items():
            merged[k] += v
    return merged


def package_of(path):
    for root in (SRC, STUBS, R_DIR):
        if path.startswith(root + '/'):
            return os.path.dirname(os.path.relpath(path, root)).replace('/', '.') or '(default)'
    return os.path.relpath(path, ROOT)


def write_excludes(excluded):
    pom_path = os.path.join(ROOT, 'pom.xml')
    pom = open(pom_path).read()
    lines = ''.join('                    <exclude>%s</exclude>\n' % os.path.relpath(f, SRC) for f in sorted(excluded))
    pom = re.sub(r'(<excludes>\n)(.*?)(\s*</excludes>)', lambda m: m.group(1) + lines.rstrip('\n') + m.group(3),
                 pom, count=1, flags=re.S)
    open(pom_path, 'w').write(pom)


def current_excludes():
    pom = open(os.path.join(ROOT, 'pom.xml')).read()
    block = re.search(r'<excludes>(.*?)</excludes>', pom, re.S).group(1)
    return set(os.path.join(SRC, p) for p in re.findall(r'<exclude>(.*?)</exclude>', block))


def main():
    os.makedirs(OUT, exist_ok=True)
    cp_file = os.path.join(OUT, 'classpath.txt')
    mvn = subprocess.run(['mvn', '-q', '-B', 'process-resources', 'dependency:build-classpath',
                          '-DincludeScope=compile', '-Dmdep.outputFile=' + cp_file], cwd=ROOT)
    if mvn.returncode:
        sys.exit('gaps: the Maven steps before compiling failed')
    cp = os.path.join(ROOT, 'target/classes') + ':' + open(cp_file).read().strip()
    everything = sources(SRC, STUBS, R_DIR)
    errors = compile_all(everything, cp, 'all')
    by_package = collections.Counter()
    staying_out = 0
    for path, errs in errors.items():
        if STAYS_OUT.search(path):
            staying_out += len(errs)
        else:
            by_package[package_of(path)] += len(errs)
    for pkg, n in sorted(by_package.items()):
        print('%7d  %s' % (n, pkg))
    print('%7d  total errors in %d files (logs: target/gaps/)' % (sum(by_package.values()),
                                                                len([p for p in errors if not STAYS_OUT.search(p)])))
    print('%7d  errors in the sources that stay out for good (README), not counted' % staying_out)

    if '--update-excludes' in sys.argv:
        kept = [f for f in everything if not STAYS_OUT.search(f)]
        tag = 0
        while True:
            errors = compile_all(kept, cp, 'fix%d' % tag)
            bad = set(errors) & set(kept)
            print('round %d: %d files compile, %d have errors' % (tag, len(kept) - len(bad), len(bad)))
            if not bad:
                break
            kept = [f for f in kept if f not in bad]
            tag += 1
        excluded = set(f for f in everything if f.startswith(SRC + '/')) - set(kept)
        grown = excluded - current_excludes()
        if grown and '**/*' not in open(os.path.join(ROOT, 'pom.xml')).read():
            print('note: these were in the build and are out now:\n  ' + '\n  '.join(sorted(grown)))
        write_excludes(excluded)
        print('exclude list: %d sources' % len(excluded))


if __name__ == '__main__':
    main()
