"""Unpacks the AARs that Maven copied to target/aar-files (their classes into target/classes), links res/ with
their resources through Debian's aapt (v1), writes the R classes and Robolectric's test_config.properties."""
import io, os, re, shutil, subprocess, zipfile

BASE = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
T = os.path.join(BASE, 'target')
APP_PKG = 'mx.com.ixlefen.tdu'
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
L_STAR = 0x01010647  # android.R.attr.lStar (API 31+), dropped from the resources aapt v1 reads


def rewrite(res):
    """The rewrites aapt v1 needs before it accepts current library resources."""
    for d in os.listdir(res):
        if re.search(r'-v(3\d|[4-9]\d)$', d):
            shutil.rmtree(os.path.join(res, d))
    files = [os.path.join(r, f) for r, _, fs in os.walk(res) for f in fs if f.endswith('.xml')]
    texts = {f: open(f, encoding='utf-8').read() for f in files}
    macros = {}
    for f, s in texts.items():
        for m in re.finditer(r'<macro name="([^"]+)">([^<]*)</macro>', s):
            macros[m.group(1)] = m.group(2).strip()
    for f, s in texts.items():
        s = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', '', s)
        while '@macro/' in s:
            s = re.sub(r'@macro/([\w.]+)', lambda m: macros[m.group(1)], s)
        s = re.sub(r'<id name="([^"]+)"\s*(/>|>\s*</id>)', r'<item type="id" name="\1"/>', s)
        s = re.sub(r'\s*android:lStar="[^"]*"', '', s)
        s = re.sub(r'\s*<item name="android:lStar">[^<]*</item>', '', s)
        s = re.sub(r'\s*<attr (format="[^"]*" )?name="android:lStar"( format="[^"]*")?\s*/>', '', s)
        s = re.sub(r'(<attr [^>]*name="android:[^"]*"[^>]*?)\s*format="[^"]*"', r'\1', s)
        s = re.sub(r'(<attr) format="[^"]*"( name="android:)', r'\1\2', s)
        s = re.sub(r'(<dimen name="[^"]+">)[\d.]+%(</dimen>)', r'\g<1>0dp\2', s)
        if os.path.basename(os.path.dirname(f)).startswith('layout'):
            s = s.replace('"@id/', '"@+id/')
        if s != texts[f]:
            open(f, 'w', encoding='utf-8').write(s)


def app_res():
    """src/main/res as aapt v1 takes it: it knows no navigation type, so the graphs go in as xml resources
    (getXml reads them the same) and their R fields are moved back to R.navigation."""
    res = os.path.join(T, 'app-res')
    shutil.copytree(os.path.join(BASE, 'src', 'main', 'res'), res)
    graphs = []
    nav = os.path.join(res, 'navigation')
    if os.path.isdir(nav):
        os.makedirs(os.path.join(res, 'xml'), exist_ok=True)
        for f in os.listdir(nav):
            graphs.append(f[:-len('.xml')])
            shutil.move(os.path.join(nav, f), os.path.join(res, 'xml', f))
        os.rmdir(nav)
    for r, _, fs in os.walk(res):
        for f in fs:
            path = os.path.join(r, f)
            if f.endswith('.xml'):
                s = open(path, encoding='utf-8').read()
                if '@navigation/' in s:
                    open(path, 'w', encoding='utf-8').write(s.replace('@navigation/', '@xml/'))
    return res, graphs


def read_symbols(path):
    """R.txt lines: 'int type name 0x7f...' or 'int[] styleable name { a, b }'."""
    syms = {}
    for line in open(path, encoding='utf-8'):
        parts = line.split(None, 3)
        if len(parts) == 4:
            syms[(parts[1], parts[2])] = (parts[0], parts[3].strip())
    return syms


def add_lstar(syms):
    """androidx.core reads R.styleable.ColorStateListItem_android_lStar: put the framework's lStar back."""
    key = ('styleable', 'ColorStateListItem')
    if key not in syms or ('styleable', 'ColorStateListItem_android_lStar') in syms:
        return
    vals = [int(v, 16) for v in re.findall(r'0x[0-9a-fA-F]+', syms[key][1])]
    pos = sum(1 for v in vals if v < L_STAR)
    vals.insert(pos, L_STAR)
    syms[key] = ('int[]', '{ ' + ', '.join('0x%08x' % v for v in vals) + ' }')
    for (t, n), (jt, v) in list(syms.items()):
        if t == 'styleable' and n.startswith('ColorStateListItem_') and jt == 'int' and int(v) >= pos:
            syms[(t, n)] = (jt, str(int(v) + 1))
    syms[('styleable', 'ColorStateListItem_android_lStar')] = ('int', str(pos))


def write_r(pkg, syms, names=None):
    by_type = {}
    for (t, n), (jt, v) in sorted(syms.items()):
        if names is None or (t, n) in names:
            by_type.setdefault(t, []).append((n, jt, v))
    out = ['package %s;' % pkg, '', 'public final class R {']
    for t, entries in sorted(by_type.items()):
        out.append('  public static final class %s {' % t)
        for n, jt, v in entries:
            if jt == 'int[]':
                out.append('    public static final int[] %s = %s;' % (n, v))
            elif t == 'styleable':
                out.append('    public static final int %s = %s;' % (n, v))
            else:
                out.append('    public static int %s = %s;' % (n, v))
        out.append('  }')
    out.append('}')
    d = os.path.join(T, 'generated-sources', 'r', *pkg.split('.'))
    os.makedirs(d, exist_ok=True)
    open(os.path.join(d, 'R.java'), 'w', encoding='utf-8').write('\n'.join(out) + '\n')


def unpack_aars():
    classes = os.path.join(T, 'classes')
    for f in sorted(os.listdir(os.path.join(T, 'aar-files'))):
        d = os.path.join(T, 'aar', f[:-len('.aar')])
        with zipfile.ZipFile(os.path.join(T, 'aar-files', f)) as aar:
            aar.extractall(d)
            for jar in aar.namelist():
                if jar == 'classes.jar' or (jar.startswith('libs/') and jar.endswith('.jar')):
                    zipfile.ZipFile(io.BytesIO(aar.read(jar))).extractall(classes)


def main():
    for d in ('aar', 'aar-res', 'app-res', 'generated-sources/r', 'aapt'):
        shutil.rmtree(os.path.join(T, d), ignore_errors=True)
    unpack_aars()
    libs, res_args = [], []
    for name in sorted(os.listdir(os.path.join(T, 'aar'))):
        d = os.path.join(T, 'aar', name)
        manifest = os.path.join(d, 'AndroidManifest.xml')
        pkg = re.search(r'package="([^"]+)"', open(manifest, encoding='utf-8').read()).group(1)
        libs.append((pkg, d))
        res = os.path.join(d, 'res')
        if os.path.isdir(res) and os.listdir(res):
            copy = os.path.join(T, 'aar-res', name)
            shutil.copytree(res, copy)
            rewrite(copy)
            res_args += ['-S', copy]
    os.makedirs(os.path.join(T, 'aapt'))
    res, graphs = app_res()
    assets = os.path.join(BASE, 'src', 'main', 'assets')
    if not os.path.isdir(assets):
        assets = os.path.join(T, 'aapt', 'assets')
        os.makedirs(assets)
    manifest = os.path.join(BASE, 'src', 'main', 'AndroidManifest.xml')
    apk = os.path.join(T, 'aapt', 'resources.ap_')
    subprocess.run(['aapt', 'package', '-f', '--auto-add-overlay', '-M', manifest,
                    '-S', res] + res_args +
                   ['-I', FRAMEWORK, '-A', assets, '-F', apk, '-m', '-J', os.path.join(T, 'aapt'),
                    '--output-text-symbols', os.path.join(T, 'aapt')], check=True)
    syms = read_symbols(os.path.join(T, 'aapt', 'R.txt'))
    for g in graphs:
        syms[('navigation', g)] = syms.pop(('xml', g))
    add_lstar(syms)
    write_r(APP_PKG, syms)
    for pkg, d in libs:
        rtxt = os.path.join(d, 'R.txt')
        if pkg != APP_PKG and os.path.exists(rtxt):
            write_r(pkg, syms, set(read_symbols(rtxt)))
    cfg = os.path.join(T, 'test-classes', 'com', 'android', 'tools')
    os.makedirs(cfg, exist_ok=True)
    with open(os.path.join(cfg, 'test_config.properties'), 'w') as f:
        f.write('android_resource_apk=%s\nandroid_merged_manifest=%s\nandroid_merged_assets=%s\n'
                'android_custom_package=%s\n' % (apk, manifest, assets, APP_PKG))


main()
