#!/usr/bin/env python3
"""Resources, after stage.py: runs Debian's aapt on src/main/AndroidManifest.xml and src/main/res with
the res/ of the AARs in BUILD_DIR/aar (as lower overlays), and writes
- BUILD_DIR/resources.ap_, the resource package (resources.arsc and the compiled XML files);
- R.java into BUILD_DIR/generated-sources/r for the app's packages (APP_PACKAGES: each the whole
  table) and for each AAR's package (the names in its R.txt), all with the one table's ids;
- BUILD_DIR/res-config/com/android/tools/test_config.properties, which tells Robolectric (on the
  test class path) where the manifest and the resource package are.
A name that res/values/public.xml pins (the ids written in the code's id classes) and that neither
res/ nor an AAR defines gets a plain placeholder (BUILD_DIR/aapt/placeholders, the lowest overlay):
an id, an empty value, a transparent drawable or an alias of an empty file. A real resource added
to src/main/res takes its place. Usage: aapt.py BUILD_DIR"""
import hashlib, os, re, shutil, struct, subprocess, sys, zipfile

FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
MANIFEST = 'src/main/AndroidManifest.xml'
RES = 'src/main/res'
ASSETS = 'src/main/assets'
# Packages the code imports R from (besides the manifest's package and the AARs' packages).
APP_PACKAGES = [
    'com.samsung.android.bixby',
    'com.samsung.android.bixby.agent.common',
    'com.samsung.android.bixby.agent.commonui',
    'com.samsung.android.bixby.agent.mainui',
    'com.samsung.android.bixby.agent.mediaagent',
    'com.samsung.android.bixby.agent.nativerenderer',
    'com.samsung.android.bixby.agent2',
    'com.samsung.android.bixby.assistanthome',
    'com.samsung.android.bixby.companionui',
    'com.samsung.android.bixby.onboarding',
    'com.samsung.android.bixby.res',
    'com.samsung.android.bixby.resources',
    'com.samsung.android.bixby.settings',
    'com.samsung.android.bixby.wear',
    'com.samsung.android.app.sdk.deepsky.barcode',
]
# Qualifiers that are no language although two or three letters long.
NOT_LANGUAGE = {'car', 'tv', 'xr'}


def run(cmd):
    p = subprocess.run(cmd, stdout=subprocess.PIPE, stderr=subprocess.STDOUT, text=True)
    if p.returncode:
        sys.stdout.write(p.stdout)
        sys.exit('aapt.py: %s failed' % cmd[0])
    return p.stdout


def framework_attrs(work):
    cache = os.path.join(work, 'framework-attrs.txt')
    if not os.path.exists(cache):
        out = run(['aapt', 'dump', 'resources', FRAMEWORK])
        names = sorted(set(re.findall(r'spec resource 0x[0-9a-f]+ android:attr/(\w+)', out)))
        with open(cache, 'w') as f:
            f.write('\n'.join(names))
    return set(open(cache).read().split())


def keep_dir(name):
    """Leaves out translations and folders for platform versions newer than framework-res."""
    parts = name.split('-')[1:]
    if parts and (re.fullmatch(r'[a-z]{2,3}', parts[0]) and parts[0] not in NOT_LANGUAGE
                  or parts[0].startswith('b+')):
        return False
    for q in parts:
        m = re.fullmatch(r'v(\d+)', q)
        if m and int(m.group(1)) > 29:
            return False
    return True


def clean_xml(text, known, macros):
    """Rewrites what this aapt (API 29 framework) can't read: android: attributes it doesn't know,
    <id> tags, macros (replaced by their values) and an attr listed twice in one declare-styleable."""
    def attr_ok(m):
        return m.group(0) if m.group(1) in known else ''
    text = re.sub(r'<attr\b[^>]*name="android:(\w+)"[^>]*/>', attr_ok, text)
    text = re.sub(r'<attr format="\w+" (name="android:\w+")', r'<attr \1', text)
    text = re.sub(r'<item name="android:(\w+)">[^<]*</item>', attr_ok, text)
    text = re.sub(r'\s+android:(\w+)="[^"]*"', attr_ok, text)
    text = re.sub(r'<id name=', '<item type="id" name=', text)
    text = re.sub(r'<dimen name="(\w+)">([\d.]+%)</dimen>', r'<item name="\1" type="dimen" format="fraction">\2</item>', text)
    text = re.sub(r'<macro name="\w+">[^<]*</macro>', '', text)
    for _ in range(3):
        text = re.sub(r'@macro/(\w+)', lambda m: macros[m.group(1)], text)

    def dedupe(m):
        seen = set()

        def once(a):
            if a.group(1) in seen:
                return ''
            seen.add(a.group(1))
            return a.group(0)
        return re.sub(r'<attr\b[^>]*name="([\w:]+)"[^>]*/>', once, m.group(0))
    return re.sub(r'<declare-styleable.*?</declare-styleable>', dedupe, text, flags=re.S)


def unpack_aars(build_dir, work, known):
    """Each AAR's res/ (cleaned) and R.txt into work/aar-res/NAME; returns [(name, package)]."""
    aars = sorted(f for f in os.listdir(os.path.join(build_dir, 'aar')) if f.endswith('.aar'))
    aars.append(hashlib.sha1(open(__file__, 'rb').read()).hexdigest())  # a changed script unpacks again
    out = os.path.join(work, 'aar-res')
    stamp = os.path.join(out, '.aars')
    if not (os.path.exists(stamp) and open(stamp).read() == '\n'.join(aars)):
        shutil.rmtree(out, ignore_errors=True)
        os.makedirs(out)
        for name in aars[:-1]:
            dest = os.path.join(out, name[:-4])
            os.makedirs(dest)
            with zipfile.ZipFile(os.path.join(build_dir, 'aar', name)) as aar:
                for inner in aar.namelist():
                    if inner in ('R.txt', 'AndroidManifest.xml'):
                        with open(os.path.join(dest, inner), 'wb') as f:
                            f.write(aar.read(inner))
                        continue
                    parts = inner.split('/')
                    if len(parts) != 3 or parts[0] != 'res' or not parts[2] or not keep_dir(parts[1]):
                        continue
                    data = aar.read(inner)
                    os.makedirs(os.path.join(dest, 'res', parts[1]), exist_ok=True)
                    with open(os.path.join(dest, inner), 'wb') as f:
                        f.write(data)
        files = [os.path.join(d, f) for d, _, fs in os.walk(out) for f in fs
                 if f.endswith('.xml') and os.sep + 'res' + os.sep in os.path.join(d, f)]
        macros = {}
        for path in files:
            macros.update(re.findall(r'<macro name="(\w+)">([^<]*)</macro>', open(path, encoding='utf-8').read()))
        for path in files:
            text = open(path, encoding='utf-8').read()
            with open(path, 'w', encoding='utf-8') as f:
                f.write(clean_xml(text, known, macros))
        with open(stamp, 'w') as f:
            f.write('\n'.join(aars))
    libs = []
    for name in sorted(os.listdir(out)):
        d = os.path.join(out, name)
        if not os.path.isdir(d):
            continue
        package = re.search(r'package="([^"]+)"', open(os.path.join(d, 'AndroidManifest.xml')).read()).group(1)
        libs.append((name, package))
    return libs


def defined_names(res_dirs, values_only=False):
    """(type, name) of every resource the folders define (in values/ alone, if values_only)."""
    names = set()
    for res in res_dirs:
        if not os.path.isdir(res):
            continue
        for sub in os.listdir(res):
            rtype = sub.split('-')[0]
            folder = os.path.join(res, sub)
            for f in os.listdir(folder):
                path = os.path.join(folder, f)
                if rtype != 'values':
                    if values_only:
                        continue
                    names.add((rtype, f.split('.')[0]))
                if not f.endswith('.xml'):
                    continue
                text = open(path, encoding='utf-8', errors='replace').read()
                names.update(('id', n) for n in re.findall(r'@\+id/(\w+)', text))
                if rtype != 'values':
                    continue
                for tag, attrs in re.findall(r'<([\w-]+)((?:\s+[\w:]+="[^"]*")*)\s*/?>', text):
                    m = re.search(r'\bname="([^"]+)"', attrs)
                    if not m or tag in ('public', 'java-symbol', 'eat-comment'):
                        continue
                    t = re.search(r'\btype="(\w+)"', attrs)
                    rtype2 = {'string-array': 'array', 'integer-array': 'array', 'declare-styleable': 'styleable',
                              'item': t.group(1) if t else None, 'enum': 'id', 'flag': 'id'}.get(tag, tag)
                    if rtype2:
                        names.add((rtype2, m.group(1).replace('.', '_') if rtype2 == 'style' else m.group(1)))
    return names


PLACEHOLDER_FILES = {
    'layout': ('layout/res_placeholder.xml', '<FrameLayout xmlns:android="http://schemas.android.com/apk/res/android"'
               ' android:layout_width="match_parent" android:layout_height="wrap_content"/>\n'),
    'anim': ('anim/res_placeholder.xml', '<alpha xmlns:android="http://schemas.android.com/apk/res/android"'
             ' android:fromAlpha="1" android:toAlpha="1" android:duration="0"/>\n'),
    'animator': ('animator/res_placeholder.xml', '<set/>\n'),
    'menu': ('menu/res_placeholder.xml', '<menu/>\n'),
    'xml': ('xml/res_placeholder.xml', '<PreferenceScreen/>\n'),
    'raw': ('raw/res_placeholder', ''),
}


def placeholder(rtype, name):
    if rtype == 'id':
        return '<item type="id" name="%s"/>' % name
    if rtype == 'string':
        return '<string name="%s">%s</string>' % (name, name)
    if rtype == 'color':
        return '<color name="%s">#00000000</color>' % name
    if rtype == 'dimen':
        return '<dimen name="%s">0dp</dimen>' % name
    if rtype == 'integer':
        return '<integer name="%s">0</integer>' % name
    if rtype == 'bool':
        return '<bool name="%s">false</bool>' % name
    if rtype == 'drawable':
        return '<drawable name="%s">#00000000</drawable>' % name
    if rtype == 'array':
        return '<array name="%s"/>' % name
    if rtype == 'plurals':
        return '<plurals name="%s"><item quantity="other">%s</item></plurals>' % (name, name)
    if rtype == 'style':
        return '<style name="%s"/>' % name
    if rtype in PLACEHOLDER_FILES:
        return '<item type="%s" name="%s">@%s/res_placeholder</item>' % (rtype, name, rtype)
    sys.exit('aapt.py: no placeholder for %s/%s' % (rtype, name))


def write_placeholders(work, res_dirs):
    pinned = re.findall(r'<public type="(\w+)" name="(\w+)"', open(os.path.join(RES, 'values', 'public.xml')).read())
    have = defined_names(res_dirs)
    # aapt checks public.xml before it reads the layouts' @+id: a pinned id gets its own item
    # unless res/values defines it.
    have -= {n for n in have if n[0] == 'id'}
    have |= {n for n in defined_names([RES], True) if n[0] == 'id'}
    missing = [p for p in pinned if p not in have]
    out = os.path.join(work, 'placeholders')
    shutil.rmtree(out, ignore_errors=True)
    os.makedirs(os.path.join(out, 'values'))
    for rtype in sorted({t for t, _ in missing} & set(PLACEHOLDER_FILES)):
        path, text = PLACEHOLDER_FILES[rtype]
        os.makedirs(os.path.dirname(os.path.join(out, path)), exist_ok=True)
        with open(os.path.join(out, path), 'w') as f:
            f.write(text)
    with open(os.path.join(out, 'values', 'placeholders.xml'), 'w') as f:
        f.write('<resources>\n%s\n</resources>\n' % '\n'.join(placeholder(t, n) for t, n in missing))
    return out, len(missing)


def main_res_for_aapt(work):
    """This aapt gives attr the first type id (0x7f01). Where public.xml pins another type there,
    aapt gets a copy of res/ whose public.xml moves that type to a free type id, and the outputs
    are then rewritten to swap the two type ids back (swap_types). Returns (res folder, swap)."""
    public = open(os.path.join(RES, 'values', 'public.xml')).read()
    types = {}
    for rtype, rid in re.findall(r'<public type="(\w+)" name="\w+" id="0x7f([0-9a-f]{2})', public):
        types[rtype] = int(rid, 16)
    first = [t for t, i in types.items() if i == 1 and t != 'attr']
    if not first:
        return RES, None
    free = min(set(range(2, 256)) - set(types.values()))
    out = os.path.join(work, 'res')
    shutil.rmtree(out, ignore_errors=True)
    for d, _, fs in os.walk(RES):
        rel = os.path.relpath(d, RES)
        os.makedirs(os.path.join(out, rel), exist_ok=True)
        for f in fs:
            if rel == 'values' and f == 'public.xml':
                continue
            os.symlink(os.path.abspath(os.path.join(d, f)), os.path.join(out, rel, f))
    with open(os.path.join(out, 'values', 'public.xml'), 'w') as f:
        f.write(re.sub(r'id="0x7f01', 'id="0x7f%02x' % free, public))
    return out, (1, free)


def swap_types(apk, symbols_txt, swap):
    """Swaps two type ids of the app's package (0x7fAA.... and 0x7fBB....) in the resource package:
    the type and type-spec chunks, the type names, every reference in resources.arsc and in the
    compiled XML files, and the ids in R.txt."""
    a, b = swap

    def fix(v):
        if v >> 24 == 0x7f and (v >> 16) & 0xff in (a, b):
            return (v & 0xff00ffff) | ((b if (v >> 16) & 0xff == a else a) << 16)
        return v

    def fix_value(buf, off):
        # Res_value: size u16, res0 u8, dataType u8, data u32; references and attributes hold ids
        if buf[off + 3] in (0x01, 0x02, 0x07, 0x08):
            struct.pack_into('<I', buf, off + 4, fix(struct.unpack_from('<I', buf, off + 4)[0]))

    def fix_pool_order(buf, off):
        # the type string pool: type id N is named by string N-1
        count, = struct.unpack_from('<I', buf, off + 8)
        base = off + struct.unpack_from('<H', buf, off + 2)[0]
        ia, ib = base + 4 * (a - 1), base + 4 * (b - 1)
        if b <= count:
            va, vb = buf[ia:ia + 4], buf[ib:ib + 4]
            buf[ia:ia + 4], buf[ib:ib + 4] = vb, va

    def arsc(buf):
        pos = struct.unpack_from('<H', buf, 2)[0]
        while pos < len(buf):
            ctype, hsize, size = struct.unpack_from('<HHI', buf, pos)
            if ctype == 0x0200:  # package
                pid, = struct.unpack_from('<I', buf, pos + 8)
                type_strings, = struct.unpack_from('<I', buf, pos + 268)
                if pid == 0x7f:
                    fix_pool_order(buf, pos + type_strings)
                sub = pos + hsize
                while sub < pos + size:
                    stype, shsize, ssize = struct.unpack_from('<HHI', buf, sub)
                    if pid == 0x7f and stype in (0x0201, 0x0202) and buf[sub + 8] in (a, b):
                        buf[sub + 8] = b if buf[sub + 8] == a else a
                    if stype == 0x0201:  # type
                        count, start = struct.unpack_from('<II', buf, sub + 12)
                        for i in range(count):
                            eo, = struct.unpack_from('<I', buf, sub + shsize + 4 * i)
                            if eo == 0xffffffff:
                                continue
                            e = sub + start + eo
                            esize, eflags = struct.unpack_from('<HH', buf, e)
                            if eflags & 1:  # a bag: parent, count, then (name, value) pairs
                                struct.pack_into('<I', buf, e + 8, fix(struct.unpack_from('<I', buf, e + 8)[0]))
                                n, = struct.unpack_from('<I', buf, e + 12)
                                for k in range(n):
                                    m = e + esize + 12 * k
                                    struct.pack_into('<I', buf, m, fix(struct.unpack_from('<I', buf, m)[0]))
                                    fix_value(buf, m + 4)
                            else:
                                fix_value(buf, e + esize)
                    sub += ssize
            pos += size
        return buf

    def xml(buf):
        pos = struct.unpack_from('<H', buf, 2)[0]
        while pos < len(buf):
            ctype, hsize, size = struct.unpack_from('<HHI', buf, pos)
            if ctype == 0x0180:  # resource map
                for i in range(pos + hsize, pos + size, 4):
                    struct.pack_into('<I', buf, i, fix(struct.unpack_from('<I', buf, i)[0]))
            elif ctype == 0x0102:  # start element
                ext = pos + hsize
                start, asize, count = struct.unpack_from('<HHH', buf, ext + 8)
                for i in range(count):
                    fix_value(buf, ext + start + asize * i + 12)
            elif ctype == 0x0104:  # cdata
                fix_value(buf, pos + hsize + 4)
            pos += size
        return buf

    tmp = apk + '.tmp'
    with zipfile.ZipFile(apk) as zin, zipfile.ZipFile(tmp, 'w') as zout:
        for info in zin.infolist():
            data = zin.read(info)
            if info.filename == 'resources.arsc':
                data = bytes(arsc(bytearray(data)))
            elif info.filename.endswith('.xml') and data[:2] == b'\x03\x00':
                data = bytes(xml(bytearray(data)))
            zout.writestr(info, data)
    os.replace(tmp, apk)
    text = open(symbols_txt).read()
    text = re.sub(r'0x7f[0-9a-f]{6}', lambda m: '0x%08x' % fix(int(m.group(0), 16)), text)
    with open(symbols_txt, 'w') as f:
        f.write(text)


def parse_symbols(path):
    """R.txt lines: 'int TYPE NAME VALUE' or 'int[] styleable NAME { ... }'."""
    symbols = {}
    for line in open(path):
        parts = line.split(None, 3)
        if len(parts) == 4:
            symbols[(parts[1], parts[2])] = (parts[0], parts[3].strip())
    return symbols


def add_framework_attrs(symbols, lib):
    """Puts back into each styleable the android: attributes that this aapt's framework (API 29)
    lacks but an AAR's R.txt lists (android:lStar ...), so that the AAR's code finds its index
    fields; the arrays stay sorted and every index follows its attribute."""
    def ids(value):
        return [int(x, 16) for x in re.findall(r'0x[0-9a-fA-F]+', value)]
    arrays = {n for (t, n), (j, _) in symbols.items() if t == 'styleable' and j == 'int[]'}

    def parent(child):
        cut = [i for i, c in enumerate(child) if c == '_' and child[:i] in arrays]
        return child[:cut[-1]] if cut else None
    for (rtype, name), (jtype, value) in lib.items():
        if rtype != 'styleable' or jtype != 'int[]' or name not in arrays:
            continue
        lib_ids = ids(value)
        missing = {}
        for (t, child), (j, v) in lib.items():
            if t == 'styleable' and j == 'int' and child.startswith(name + '_android_') \
                    and ('styleable', child) not in symbols and parent(child) == name \
                    and int(v) < len(lib_ids) and lib_ids[int(v)] >> 16 == 0x0101:
                missing[child] = lib_ids[int(v)]
        if not missing:
            continue
        ours = ids(symbols[('styleable', name)][1])
        merged = sorted(set(ours) | set(missing.values()))
        for (t, child), (j, v) in list(symbols.items()):
            if t == 'styleable' and j == 'int' and parent(child) == name:
                symbols[(t, child)] = (j, str(merged.index(ours[int(v)])))
        for child, attr in missing.items():
            symbols[('styleable', child)] = ('int', str(merged.index(attr)))
        symbols[('styleable', name)] = ('int[]', '{ %s }' % ', '.join('0x%08x' % i for i in merged))


def write_r(gen, package, symbols, keys):
    by_type = {}
    for rtype, name in sorted(keys):
        by_type.setdefault(rtype, []).append(name)
    lines = ['/* Made by build/aapt.py from the resource table. */', 'package %s;' % package, '',
             'public final class R {']
    for rtype in sorted(by_type):
        lines.append('    public static final class %s {' % rtype)
        for name in by_type[rtype]:
            jtype, value = symbols[(rtype, name)]
            if jtype == 'int[]':
                lines.append('        public static final int[] %s = %s;' % (name, value))
            else:
                lines.append('        public static final int %s = %s;' % (name, value))
        lines.append('    }')
    lines.append('}')
    folder = os.path.join(gen, *package.split('.'))
    os.makedirs(folder, exist_ok=True)
    with open(os.path.join(folder, 'R.java'), 'w') as f:
        f.write('\n'.join(lines) + '\n')


def test_manifest(build_dir, work, app_package):
    """The manifest Robolectric reads (and aapt packs): the Application class named in the
    manifest stays out while this build's sources (listed-src, whose classes the tests run on)
    lack it."""
    text = open(MANIFEST).read()
    m = re.search(r'<application[^>]*?\sandroid:name="([^"]+)"', text)
    if not m:
        return MANIFEST
    name = m.group(1)
    name = app_package + name if name.startswith('.') else name
    path = name.replace('.', '/')
    if any(os.path.exists(os.path.join(build_dir, 'listed-src', path + ext)) for ext in ('.java', '.kt')):
        return MANIFEST
    out = os.path.join(work, 'AndroidManifest.xml')
    with open(out, 'w') as f:
        f.write(re.sub(r'(<application[^>]*?)\s+android:name="[^"]+"', r'\1', text, count=1))
    return out


def main():
    build_dir = sys.argv[1]
    root = os.getcwd()
    work = os.path.join(build_dir, 'aapt')
    os.makedirs(work, exist_ok=True)
    known = framework_attrs(work)
    libs = unpack_aars(build_dir, work, known)
    lib_res = [os.path.join(work, 'aar-res', n, 'res') for n, _ in libs
               if os.path.isdir(os.path.join(work, 'aar-res', n, 'res'))]
    placeholders, count = write_placeholders(work, [RES] + lib_res)
    symbols_dir = os.path.join(work, 'symbols')
    os.makedirs(symbols_dir, exist_ok=True)
    apk = os.path.join(build_dir, 'resources.ap_')
    main_res, swap = main_res_for_aapt(work)
    app_package = re.search(r'package="([^"]+)"', open(MANIFEST).read()).group(1)
    manifest = test_manifest(build_dir, work, app_package)
    cmd = ['aapt', 'package', '-f', '--auto-add-overlay', '--no-version-vectors',
           '-M', manifest, '-I', FRAMEWORK, '-S', main_res]
    for d in lib_res + [placeholders]:
        cmd += ['-S', d]
    if os.path.isdir(ASSETS):
        cmd += ['-A', ASSETS]
    cmd += ['-F', apk, '-J', symbols_dir, '--output-text-symbols', symbols_dir]
    run(cmd)
    if swap:
        swap_types(apk, os.path.join(symbols_dir, 'R.txt'), swap)
    symbols = parse_symbols(os.path.join(symbols_dir, 'R.txt'))
    for name, _ in libs:
        rtxt = os.path.join(work, 'aar-res', name, 'R.txt')
        if os.path.exists(rtxt):
            add_framework_attrs(symbols, parse_symbols(rtxt))
    gen = os.path.join(build_dir, 'generated-sources', 'r')
    shutil.rmtree(gen, ignore_errors=True)
    packages = [app_package] + APP_PACKAGES
    for package in packages:
        write_r(gen, package, symbols, symbols.keys())
    for name, package in libs:
        rtxt = os.path.join(work, 'aar-res', name, 'R.txt')
        if package in APP_PACKAGES or package == app_package or not os.path.exists(rtxt):
            continue
        keys = [k for k in parse_symbols(rtxt) if k in symbols]
        if keys:
            write_r(gen, package, symbols, keys)
            packages.append(package)
    config = os.path.join(build_dir, 'res-config', 'com', 'android', 'tools')
    os.makedirs(config, exist_ok=True)
    with open(os.path.join(config, 'test_config.properties'), 'w') as f:
        f.write('android_merged_manifest=%s\n' % os.path.join(root, manifest))
        f.write('android_resource_apk=%s\n' % os.path.join(root, apk))
        f.write('android_merged_assets=%s\n' % os.path.join(root, ASSETS))
        f.write('android_custom_package=%s\n' % app_package)
    print('aapt.py: %s, R for %d packages, %d placeholders for pinned names' % (apk, len(packages), count))


if __name__ == '__main__':
    main()
