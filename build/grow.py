#!/usr/bin/env python3
"""Finds first-commit files that compile as they stand against the last full build (target/classes)
and the class path, for the list build/sources.list. Run from the project's root after `mvn compile`:
  python3 build/grow.py [--prefix PACKAGE.OR.PATH] [--out DIR] [--apply]
It takes progress.py's frontier (files whose in-tree dependencies are built), leaves out pieces
(A.2.java) and classes that stand in more than one file, compiles the rest with kotlinc and javac,
drops each file that reports an error and compiles again until none does. --apply appends the
files left to build/sources.list."""
import argparse, glob, importlib.util, os, re, subprocess, sys

ROOT = os.getcwd()
M2 = os.path.expanduser('~/.m2/repository')

def progress():
    spec = importlib.util.spec_from_file_location('progress', os.path.join(ROOT, '..', 'shared', 'progress.py'))
    mod = importlib.util.module_from_spec(spec)
    spec.loader.exec_module(mod)
    return mod

def classpath(build_dir):
    subprocess.run(['mvn', '-q', '-o', 'dependency:build-classpath', '-Dmdep.includeScope=compile',
                    f'-Dmdep.outputFile={build_dir}/compile-classpath.txt'], check=True, stdout=subprocess.DEVNULL)
    cp = open(f'{build_dir}/compile-classpath.txt').read().strip()
    return cp + ':' + os.path.join(ROOT, 'target', 'aar-classes') + ':' + os.path.join(ROOT, 'target', 'classes')

def kotlin_cmd():
    ver = re.search(r'<kotlin.version>([^<]+)<', open('pom.xml').read()).group(1)
    jars = [f'{M2}/org/jetbrains/kotlin/{a}/{ver}/{a}-{ver}.jar' for a in
            ('kotlin-compiler-embeddable', 'kotlin-stdlib', 'kotlin-script-runtime', 'kotlin-reflect', 'kotlin-daemon-embeddable')]
    jars += glob.glob(f'{M2}/org/jetbrains/intellij/deps/trove4j/*/*.jar')[:1] + glob.glob(f'{M2}/org/jetbrains/annotations/13.0/*.jar')
    jars += sorted(glob.glob(f'{M2}/org/jetbrains/kotlinx/kotlinx-coroutines-core-jvm/*/*.jar'))[-1:]
    plugin = f'{M2}/org/jetbrains/kotlin/kotlin-serialization-compiler-plugin-embeddable/{ver}/kotlin-serialization-compiler-plugin-embeddable-{ver}.jar'
    return ['java', '-Xmx6g', '-cp', ':'.join(jars), 'org.jetbrains.kotlin.cli.jvm.K2JVMCompiler',
            '-no-stdlib', '-no-reflect', '-jvm-target', '17', f'-Xplugin={plugin}', '-Xjvm-default=all-compatibility', '-nowarn']

def errors(output, pattern):
    bad = set()
    for m in re.finditer(pattern, output, re.M):
        bad.add(os.path.relpath(os.path.realpath(m.group(1)), ROOT))
    return bad

def compile_round(files, cp, out):
    kts = [f for f in files if f.endswith('.kt')]
    javas = [f for f in files if f.endswith('.java')]
    kt_out = os.path.join(out, 'kt')
    bad = set()
    if kts:
        r = subprocess.run(kotlin_cmd() + ['-cp', cp, '-d', kt_out] + kts + javas, capture_output=True, text=True)
        bad |= errors(r.stdout + r.stderr, r'^(?:e: )?(?:file://)?(/?[^\s:]+\.kt):\d+:\d+:? ')
        if r.returncode and not bad:
            print(r.stdout[-3000:], r.stderr[-3000:])
            sys.exit('kotlinc failed without a file to blame')
        if bad:
            return bad
    if javas:
        lombok = glob.glob(f'{M2}/org/projectlombok/lombok/1.18.30/*.jar')[0]
        argfile = os.path.join(out, 'javac.args')
        with open(argfile, 'w') as f:
            f.write('\n'.join(javas))
        r = subprocess.run(['javac', '-J-Xmx6g', '--release', '17', '-encoding', 'UTF-8', '-nowarn', '-Xmaxerrs', '100000',
                            '-processorpath', lombok, '-cp', cp + ':' + kt_out, '-d', os.path.join(out, 'java'), '@' + argfile],
                           capture_output=True, text=True)
        bad |= errors(r.stdout + r.stderr, r'^(\S+\.java):\d+: error:')
        if r.returncode and not bad:
            print(r.stdout[-3000:], r.stderr[-3000:])
            sys.exit('javac failed without a file to blame')
    return bad

def main():
    ap = argparse.ArgumentParser()
    ap.add_argument('--prefix', default='')
    ap.add_argument('--out', default='/tmp/grow')
    ap.add_argument('--apply', action='store_true')
    a = ap.parse_args()
    prefix = re.sub(r'\.(java|kt)$', '', a.prefix.replace(progress().SRC, '')).strip('/').replace('/', '.')
    pg = progress()
    paths = pg.first_commit_files()
    listed = {l.split('#', 1)[0].strip() for l in open('build/sources.list')} - {''}
    names = {}
    for p in paths:
        names.setdefault(pg.class_name(p), []).append(p)
    built = {n for n, ps in names.items() if any(pg.built(p, 'target/classes') for p in ps)}
    deps = pg.graph(paths)
    files = []
    for n, ds in deps.items():
        ps = names.get(n, [])
        if n in built or not n.startswith(prefix) or len(ps) != 1 or re.search(r'\.\d+\.(java|kt)$', ps[0]):
            continue
        if ps[0] in listed or not all(d in built for d in ds):
            continue
        files.append(ps[0])
    os.makedirs(a.out, exist_ok=True)
    cp = classpath(a.out)
    print(f'{len(files)} candidates')
    while files:
        bad = compile_round(files, cp, a.out)
        if not bad:
            break
        files = [f for f in files if f not in bad]
        print(f'dropped {len(bad)}, {len(files)} left' + (': ' + ' '.join(sorted(bad)) if len(bad) < 5 else ''))
    for f in sorted(files):
        print(f)
    if a.apply and files:
        with open('build/sources.list', 'a') as out:
            out.write(''.join(f + '\n' for f in sorted(files)))
        print(f'appended {len(files)} files to build/sources.list')

if __name__ == '__main__':
    main()
