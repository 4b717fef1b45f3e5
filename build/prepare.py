#!/usr/bin/env python3
"""Build step run by Maven before compiling (see pom.xml).

1. Lays out target/src: every file under src/main/java except those named in build/excluded.txt
   (a path, or a folder ending in /), plus those named in the optional extra-include file.
2. Unpacks each AAR (copied to target/aar-files by maven-dependency-plugin): its classes.jar and
   libs/*.jar go into target/classes, so that both compilers and Surefire see them.
3. Rewrites the AARs' res/ into target/aar-res so that Debian's old aapt (API 29 framework) reads
   them, then has aapt build R for net.bravatec.multiband and the other R packages, and the
   resource APK that Robolectric loads (com/android/tools/test_config.properties).
"""
import glob, hashlib, os, re, shutil, subprocess, sys, zipfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
TARGET = sys.argv[1] if len(sys.argv) > 1 else os.path.join(ROOT, "target")
EXTRA = sys.argv[2] if len(sys.argv) > 2 and sys.argv[2].strip() else None
SRC = os.path.join(ROOT, "src", "main", "java")
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
# R packages the code imports besides the manifest's own (analytics.R and uiresources.R are in the tree)
CODE_R_PACKAGES = ["app", "ui", "res", "material", "app.media", "app.auto.constants",
                   "net.bravatec.downloadmanager", "com.appsflyer"]


def read_list(path):
    if not path or not os.path.exists(path):
        return []
    with open(path) as f:
        return [l.strip() for l in f if l.strip() and not l.startswith("#")]


def lay_out_sources():
    excluded = read_list(os.environ.get("EXCLUDED_LIST") or os.path.join(ROOT, "build", "excluded.txt"))
    included = set(read_list(EXTRA))
    files = {l for l in excluded if not l.endswith("/")}
    folders = tuple(l for l in excluded if l.endswith("/"))
    out = os.path.join(TARGET, "src")
    shutil.rmtree(out, ignore_errors=True)
    count = 0
    for dirpath, _, names in os.walk(SRC):
        for name in names:
            if not name.endswith((".kt", ".java")):
                continue
            full = os.path.join(dirpath, name)
            rel = os.path.relpath(full, SRC)
            if rel not in included and (rel in files or rel.startswith(folders)):
                continue
            dest = os.path.join(out, rel)
            os.makedirs(os.path.dirname(dest), exist_ok=True)
            os.symlink(full, dest)
            count += 1
    print(f"prepare: {count} source files laid out in {out}")


def unpack_test_aars():
    """The test-only AARs (androidx.test) go to target/test-classes."""
    classes = os.path.join(TARGET, "test-classes")
    for aar in sorted(glob.glob(os.path.join(TARGET, "aar-test-files", "*.aar"))):
        with zipfile.ZipFile(aar) as z:
            if "classes.jar" in z.namelist():
                jar = os.path.join(TARGET, "aar-test-files", os.path.basename(aar)[:-4] + ".jar")
                with open(jar, "wb") as f:
                    f.write(z.read("classes.jar"))
                with zipfile.ZipFile(jar) as zj:
                    zj.extractall(classes, [n for n in zj.namelist() if not n.startswith("META-INF/MANIFEST")])


def unpack_aars():
    classes = os.path.join(TARGET, "classes")
    os.makedirs(classes, exist_ok=True)
    aars = sorted(glob.glob(os.path.join(TARGET, "aar-files", "*.aar")))
    stamp_dir = os.path.join(TARGET, "aars")
    os.makedirs(stamp_dir, exist_ok=True)
    res_dirs, packages = [], []
    for aar in aars:
        name = os.path.basename(aar)[:-4]
        dest = os.path.join(stamp_dir, name)
        stamp = dest + ".done"
        if not os.path.exists(stamp) or os.path.getmtime(stamp) < os.path.getmtime(aar):
            shutil.rmtree(dest, ignore_errors=True)
            with zipfile.ZipFile(aar) as z:
                z.extractall(dest)
            for jar in [os.path.join(dest, "classes.jar")] + glob.glob(os.path.join(dest, "libs", "*.jar")):
                if os.path.exists(jar):
                    with zipfile.ZipFile(jar) as z:
                        for info in z.infolist():
                            if info.filename.startswith("META-INF/") and not info.filename.endswith(".kotlin_module") \
                                    and not info.filename.startswith("META-INF/services"):
                                continue
                            z.extract(info, classes)
            fix_res(os.path.join(dest, "res"), os.path.join(TARGET, "aar-res", name))
            open(stamp, "w").close()
        manifest = os.path.join(dest, "AndroidManifest.xml")
        if os.path.exists(manifest):
            m = re.search(r'package="([^"]+)"', open(manifest, encoding="utf-8").read())
            if m:
                packages.append(m.group(1))
        fixed = os.path.join(TARGET, "aar-res", name)
        if os.path.isdir(fixed) and os.listdir(fixed):
            res_dirs.append(fixed)
    return res_dirs, packages


V_QUALIFIER = re.compile(r"-v(\d+)(-|$)")


def fix_res(src, dest):
    """Makes an AAR's res/ readable for aapt 1 with the API 29 framework."""
    shutil.rmtree(dest, ignore_errors=True)
    if not os.path.isdir(src):
        return
    macros = {}
    for path in glob.glob(os.path.join(src, "values*", "*.xml")):
        for m in re.finditer(r'<macro name="([^"]+)">([^<]*)</macro>', open(path, encoding="utf-8").read()):
            macros[m.group(1)] = m.group(2).strip()
    for folder in os.listdir(src):
        m = V_QUALIFIER.search(folder)
        if m and int(m.group(1)) >= 30:
            continue
        os.makedirs(os.path.join(dest, folder), exist_ok=True)
        for fname in os.listdir(os.path.join(src, folder)):
            path = os.path.join(src, folder, fname)
            out = os.path.join(dest, folder, fname)
            if not fname.endswith(".xml"):
                shutil.copy(path, out)
                continue
            text = open(path, encoding="utf-8").read()
            text = re.sub(r"@macro/([\w.]+)", lambda mm: macros.get(mm.group(1), mm.group(0)), text)
            text = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', "", text)
            text = re.sub(r'\s*android:lStar="[^"]*"', "", text)
            text = re.sub(r'\s*<item name="android:lStar"[^>]*>[^<]*</item>', "", text)
            text = re.sub(r'\s*<attr name="android:lStar"\s*(format="[^"]*")?\s*/>', "", text)
            if folder.startswith("values"):
                text = re.sub(r"<id name=\"([^\"]+)\"\s*/>", r'<item name="\1" type="id"/>', text)
                text = re.sub(r"<dimen name=\"([^\"]+)\">([-\d.]+%p?)</dimen>",
                              r'<item name="\1" type="dimen" format="fraction">\2</item>', text)
                text = re.sub(r"<declare-styleable[^>]*>.*?</declare-styleable>", fix_styleable, text, flags=re.S)
            if folder.startswith("layout"):
                text = text.replace('"@id/', '"@+id/')
            open(out, "w", encoding="utf-8").write(text)


def fix_styleable(match):
    seen = set()
    lines = []
    for line in match.group(0).split("\n"):
        m = re.search(r'<attr\b[^>]*?\bname="([^"]+)"', line)
        if m:
            name = m.group(1)
            if name in seen and "/>" in line:
                continue
            seen.add(name)
            if name.startswith("android:"):
                line = re.sub(r'\s*format="[^"]*"', "", line)
        lines.append(line)
    return "\n".join(lines)


def run_aapt(res_dirs, packages):
    manifest = os.environ.get("APP_MANIFEST") or os.path.join(ROOT, "src", "main", "AndroidManifest.xml")
    if not os.path.exists(manifest):
        manifest = os.path.join(TARGET, "AndroidManifest.xml")
        with open(manifest, "w") as f:
            f.write('<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="net.bravatec.multiband"/>')
    app_res = os.environ.get("APP_RES_DIR") or os.path.join(ROOT, "src", "main", "res")
    gen = os.path.join(TARGET, "generated-sources", "r")
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen, exist_ok=True)
    own = re.search(r'package="([^"]+)"', open(manifest, encoding="utf-8").read()).group(1)
    extra = sorted(set(packages + CODE_R_PACKAGES) - {own})
    apk = os.path.join(TARGET, "resources.ap_")
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
           "-M", manifest, "-I", FRAMEWORK, "-J", gen, "-F", apk, "--extra-packages", ":".join(extra)]
    if os.path.isdir(app_res):
        cmd += ["-S", app_res]
    for d in res_dirs:
        cmd += ["-S", d]
    assets = os.path.join(ROOT, "src", "main", "assets")
    if os.path.isdir(assets):
        cmd += ["-A", assets]
    result = subprocess.run(cmd, capture_output=True, text=True)
    if result.returncode != 0:
        sys.stderr.write(result.stdout + result.stderr)
        sys.exit("prepare: aapt failed")
    add_lstar(gen)
    config = os.path.join(TARGET, "test-classes", "com", "android", "tools")
    os.makedirs(config, exist_ok=True)
    with open(os.path.join(config, "test_config.properties"), "w") as f:
        f.write(f"android_merged_manifest={manifest}\n")
        f.write(f"android_resource_apk={apk}\n")
        f.write(f"android_merged_assets={assets}\n")
        f.write(f"android_custom_package={own}\n")
    print(f"prepare: aapt built R for {own} and {len(extra)} more packages")


LSTAR = "0x01010647"  # android.R.attr.lStar (API 31), which the API 29 framework lacks


def add_lstar(gen):
    """The libraries read R.styleable.ColorStateListItem_android_lStar; fix_res drops android:lStar
    (unknown to aapt's framework), so it goes back at the end of the styleable in each R: past the app
    attributes, the runtime never finds it set in a colour state list, as the rewritten res has none."""
    pattern = re.compile(r"(int\[\] ColorStateListItem = \{\s*)([^}]*?)(\s*\};)")
    for path in glob.glob(os.path.join(gen, "**", "R.java"), recursive=True):
        text = open(path, encoding="utf-8").read()
        m = pattern.search(text)
        if not m or "ColorStateListItem_android_lStar" in text:
            continue
        index = len(m.group(2).split(","))
        text = text[:m.end(2)] + ", " + LSTAR + text[m.end(2):]
        field = f"        public static final int ColorStateListItem_android_lStar = {index};\n"
        text = text.replace("        public static final int ColorStateListItem_alpha", field +
                            "        public static final int ColorStateListItem_alpha", 1)
        open(path, "w", encoding="utf-8").write(text)


def unshade(data):
    """Rewrites a class file's constant pool from the embeddable compiler's relocated IntelliJ
    packages to the plain ones that kotlin-maven-plugin's compiler uses."""
    if data[:4] != b"\xca\xfe\xba\xbe":
        return data
    out = bytearray(data[:10])
    count = int.from_bytes(data[8:10], "big")
    pos, index = 10, 1
    sizes = {3: 4, 4: 4, 5: 8, 6: 8, 7: 2, 8: 2, 16: 2, 19: 2, 20: 2, 9: 4, 10: 4, 11: 4, 12: 4, 17: 4, 18: 4, 15: 3}
    while index < count:
        tag = data[pos]
        if tag == 1:
            length = int.from_bytes(data[pos + 1:pos + 3], "big")
            text = data[pos + 3:pos + 3 + length]
            text = text.replace(b"org/jetbrains/kotlin/com/intellij", b"com/intellij")
            text = text.replace(b"org.jetbrains.kotlin.com.intellij", b"com.intellij")
            out += bytes([1]) + len(text).to_bytes(2, "big") + text
            pos += 3 + length
        else:
            size = sizes[tag]
            out += data[pos:pos + 1 + size]
            pos += 1 + size
        index += 2 if tag in (5, 6) else 1
    out += data[pos:]
    return bytes(out)


def parcelize_plugin():
    """kotlin-parcelize-compiler is built for the embeddable compiler; the Maven plugin runs the
    plain one, so the plugin jar is rewritten for it once."""
    src = os.path.join(TARGET, "plugins", "kotlin-parcelize-compiler.jar")
    dest = os.path.join(TARGET, "plugins", "parcelize-compiler.jar")
    if not os.path.exists(src) or (os.path.exists(dest) and os.path.getmtime(dest) >= os.path.getmtime(src)):
        return
    with zipfile.ZipFile(src) as zin, zipfile.ZipFile(dest, "w", zipfile.ZIP_DEFLATED) as zout:
        for info in zin.infolist():
            data = zin.read(info.filename)
            if info.filename.endswith(".class"):
                data = unshade(data)
            zout.writestr(info, data)


if __name__ == "__main__":
    parcelize_plugin()
    lay_out_sources()
    dirs, pkgs = unpack_aars()
    unpack_test_aars()
    run_aapt(dirs, pkgs)
