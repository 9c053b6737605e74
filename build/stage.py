#!/usr/bin/env python3
"""Before compiling: lays the sources named in the list (one path a line, '#' starts a comment)
as links under BUILD_DIR/listed-src (a list that names no file under stubs/ gets every stand-in
there too), so that the compilers see those files alone, and puts the
classes of each AAR in BUILD_DIR/aar (classes.jar and libs/*.jar) into BUILD_DIR/aar-classes,
the folder that the pom puts on the class path. Usage: stage.py LIST BUILD_DIR"""
import io, os, shutil, sys, zipfile

def unpack_aars(build_dir):
    aars = sorted(f for f in os.listdir(os.path.join(build_dir, 'aar')) if f.endswith('.aar'))
    out = os.path.join(build_dir, 'aar-classes')
    stamp = os.path.join(out, '.aars')
    if os.path.exists(stamp) and open(stamp).read() == '\n'.join(aars):
        return
    shutil.rmtree(out, ignore_errors=True)
    os.makedirs(out)
    for name in aars:
        with zipfile.ZipFile(os.path.join(build_dir, 'aar', name)) as aar:
            for inner in aar.namelist():
                if inner == 'classes.jar' or (inner.startswith('libs/') and inner.endswith('.jar')):
                    with zipfile.ZipFile(io.BytesIO(aar.read(inner))) as jar:
                        jar.extractall(out, [m for m in jar.namelist() if not m.startswith('META-INF/') or m.endswith('.kotlin_module')])
    with open(stamp, 'w') as f:
        f.write('\n'.join(aars))

def main():
    listfile, build_dir = sys.argv[1], sys.argv[2]
    unpack_aars(build_dir)
    root = os.getcwd()
    out = os.path.join(build_dir, 'listed-src')
    if os.path.isdir(out):
        shutil.rmtree(out)
    os.makedirs(out)
    os.makedirs(os.path.join(build_dir, 'generated-sources', 'r'), exist_ok=True)
    def link(path, rel):
        dest = os.path.join(out, rel)
        if os.path.exists(dest):
            return 0
        os.makedirs(os.path.dirname(dest), exist_ok=True)
        os.symlink(os.path.join(root, path), dest)
        return 1
    listed = [l.split('#', 1)[0].strip() for l in open(listfile)]
    listed = [p for p in listed if p]
    count = 0
    for path in listed:
        rel = path.split('/java/', 1)[1] if '/java/' in path else path.split('/', 1)[1]
        count += link(path, rel)
    if not any(p.startswith('stubs/') for p in listed):
        for d, _, fs in os.walk('stubs'):
            for f in fs:
                if f.endswith(('.java', '.kt')):
                    count += link(os.path.join(d, f), os.path.relpath(os.path.join(d, f), 'stubs'))
    print(f'stage.py: {count} sources (the list and stubs/) in {out}')

if __name__ == '__main__':
    main()
