# Prepares the Android build for plain Maven (run by exec-maven-plugin in generate-sources):
# unpacks the AARs listed in <target>/aar-paths.txt, puts their classes into <target>/classes,
# copies src/main/java minus tools/excluded-sources.txt to <target>/src-main, links every res/
# with Debian's aapt into <target>/resources.ap_ and writes the R classes (the app's, one per
# library package, and com.renrafen.library's) and Robolectric's test_config.properties.
import os, re, shutil, struct, subprocess, sys, zipfile

APP_PKG = "com.prilenia.xicheapp"
LIB_PKG = "com.renrafen.library"
target, framework = os.path.abspath(sys.argv[1]), sys.argv[2]
root = os.getcwd()
classes = os.path.join(target, "classes")
gen = os.path.join(target, "generated-sources", "r")


def fix_values(text):
    # aapt 1 knows neither <id name=""/> in values nor formats on android: attrs in a
    # declare-styleable, nor an attr twice in one styleable, nor a dimen given in percent.
    text = re.sub(r"<id name=\"([^\"]+)\"\s*/>", r'<item type="id" name="\1"/>', text)
    text = re.sub(r"<id name=\"([^\"]+)\"\s*>\s*</id>", r'<item type="id" name="\1"/>', text)
    text = re.sub(r"<dimen name=\"([^\"]+)\">([^<]*%)</dimen>",
                  r'<item type="dimen" format="fraction" name="\1">\2</item>', text)

    def styleable(m):
        seen = set()

        def attr(a):
            name = re.search(r'name="([^"]+)"', a.group(0)).group(1)
            if name in seen:
                return ""
            seen.add(name)
            if name.startswith("android:"):
                return re.sub(r'\s+format="[^"]*"', "", a.group(0))
            return a.group(0)
        return re.sub(r"<attr\b[^>]*?/>|<attr\b[^>]*?[^/]>.*?</attr>", attr, m.group(0), flags=re.S)
    return re.sub(r"<declare-styleable\b.*?</declare-styleable>", styleable, text, flags=re.S)


# Some served AARs (SmartRefreshLayout 2.x) are still built against the support library; like
# Gradle's Jetifier, their class references are rewritten to the AndroidX classes.
JETIFY = {
    "android/support/design/widget/AppBarLayout": "com/google/android/material/appbar/AppBarLayout",
    "android/support/design/widget/CoordinatorLayout": "androidx/coordinatorlayout/widget/CoordinatorLayout",
    "android/support/v4/app/Fragment": "androidx/fragment/app/Fragment",
    "android/support/v4/app/FragmentActivity": "androidx/fragment/app/FragmentActivity",
    "android/support/v4/app/FragmentManager": "androidx/fragment/app/FragmentManager",
    "android/support/v4/content/ContextCompat": "androidx/core/content/ContextCompat",
    "android/support/v4/view/ViewPager": "androidx/viewpager/widget/ViewPager",
    "android/support/v4/widget/NestedScrollView": "androidx/core/widget/NestedScrollView",
    "android/support/v7/widget/RecyclerView": "androidx/recyclerview/widget/RecyclerView",
}
for name in ("NestedScrollingChild", "NestedScrollingChildHelper", "NestedScrollingParent",
             "NestedScrollingParentHelper", "ScrollingView", "ViewCompat"):
    JETIFY["android/support/v4/view/" + name] = "androidx/core/view/" + name
JETIFY_RE = re.compile(rb"android/support/(annotation/|[a-z0-9/]+/[A-Z]\w*(?=[;$<]|$))")


def jetify(data):
    def rename(m):
        old = m.group(0).decode()
        if old.startswith("android/support/annotation/"):
            return b"androidx/annotation/"
        return JETIFY.get(old, old).encode()
    count = struct.unpack(">H", data[8:10])[0]
    out, pos, i = [data[:10]], 10, 1
    while i < count:
        tag = data[pos]
        if tag == 1:
            n = struct.unpack(">H", data[pos + 1:pos + 3])[0]
            text = JETIFY_RE.sub(rename, data[pos + 3:pos + 3 + n])
            out.append(bytes([1]) + struct.pack(">H", len(text)) + text)
            pos += 3 + n
        else:
            size = {3: 4, 4: 4, 5: 8, 6: 8, 7: 2, 8: 2, 16: 2, 19: 2, 20: 2, 15: 3}.get(tag, 4)
            out.append(data[pos:pos + 1 + size])
            pos += 1 + size
            i += 1 if tag in (5, 6) else 0
        i += 1
    out.append(data[pos:])
    return b"".join(out)


def unpack_aars():
    dirs = []
    listing = os.path.join(target, "aar-paths.txt")
    paths = open(listing).read().strip().split(os.pathsep) if os.path.exists(listing) else []
    for aar in sorted(p for p in paths if p):
        d = os.path.join(target, "aar", os.path.basename(aar)[:-4])
        if not os.path.exists(os.path.join(d, ".done-v2")):
            shutil.rmtree(d, ignore_errors=True)
            zipfile.ZipFile(aar).extractall(d)
            for dirpath, _, files in os.walk(os.path.join(d, "res")):
                for f in files:
                    p = os.path.join(dirpath, f)
                    kind = os.path.basename(dirpath).split("-")[0]
                    if not f.endswith(".xml") or kind not in ("values", "layout"):
                        continue
                    text = open(p, encoding="utf-8").read()
                    new = fix_values(text) if kind == "values" else re.sub(r'"@id/', '"@+id/', text)
                    if new != text:
                        open(p, "w", encoding="utf-8").write(new)
            jars = [os.path.join(d, "classes.jar")]
            libs = os.path.join(d, "libs")
            if os.path.isdir(libs):
                jars += [os.path.join(libs, j) for j in os.listdir(libs) if j.endswith(".jar")]
            for jar in jars:
                if os.path.exists(jar):
                    with zipfile.ZipFile(jar) as z:
                        for n in z.namelist():
                            if re.search(r"META-INF/(MANIFEST\.MF|.*\.(SF|RSA|DSA))$", n):
                                continue
                            z.extract(n, classes)
                            if n.endswith(".class"):
                                path = os.path.join(classes, n)
                                data = open(path, "rb").read()
                                if b"android/support/" in data:
                                    open(path, "wb").write(jetify(data))
            open(os.path.join(d, ".done-v2"), "w").close()
        dirs.append(d)
    return dirs


def copy_sources():
    excluded = set()
    for line in open(os.path.join(root, "tools", "excluded-sources.txt"), encoding="utf-8"):
        line = line.split("#")[0].strip()
        if line:
            excluded.add(line)
    src = os.path.join(root, "src", "main", "java")
    dst = os.path.join(target, "src-main")
    shutil.rmtree(dst, ignore_errors=True)
    for dirpath, _, files in os.walk(src):
        for f in files:
            rel = os.path.relpath(os.path.join(dirpath, f), src)
            if rel not in excluded:
                os.makedirs(os.path.join(dst, os.path.dirname(rel)), exist_ok=True)
                shutil.copy2(os.path.join(src, rel), os.path.join(dst, rel))


def read_rtxt(path):
    entries = []
    for line in open(path, encoding="utf-8"):
        parts = line.split(None, 3)
        if len(parts) == 4:
            entries.append((parts[0], parts[1], parts[2], parts[3].strip()))
    return entries


def write_r(pkg, entries, values):
    by_type = {}
    for jtype, rtype, name, _ in entries:
        value = values.get((rtype, name))
        if value is not None:
            by_type.setdefault(rtype, {})[name] = (jtype, value)
    out = ["package %s;\n\npublic final class R {" % pkg]
    for rtype in sorted(by_type):
        out.append("  public static final class %s {" % rtype)
        for name, (jtype, value) in sorted(by_type[rtype].items()):
            final = "" if jtype == "int[]" else "final "
            out.append("    public static %s%s %s = %s;" % (final, jtype, name, value.replace("{ ", "{").replace(" }", "}") if jtype == "int[]" else value))
        out.append("  }")
    out.append("}\n")
    d = os.path.join(gen, *pkg.split("."))
    os.makedirs(d, exist_ok=True)
    open(os.path.join(d, "R.java"), "w", encoding="utf-8").write("\n".join(out))


def link(aar_dirs):
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    symbols = os.path.join(target, "r-txt")
    os.makedirs(symbols, exist_ok=True)
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
           "-M", os.path.join(root, "src", "main", "AndroidManifest.xml"),
           "-S", os.path.join(root, "src", "main", "res")]
    for d in aar_dirs:
        res = os.path.join(d, "res")
        if os.path.isdir(res) and os.listdir(res):
            cmd += ["-S", res]
    assets = os.path.join(root, "src", "main", "assets")
    if os.path.isdir(assets):
        cmd += ["-A", assets]
    cmd += ["-I", framework, "-J", gen, "-F", os.path.join(target, "resources.ap_"),
            "--output-text-symbols", symbols]
    subprocess.run(cmd, check=True)
    app = read_rtxt(os.path.join(symbols, "R.txt"))
    values = {(rtype, name): value for _, rtype, name, value in app}
    write_r(LIB_PKG, app, values)
    per_pkg = {}
    for d in aar_dirs:
        rtxt, manifest = os.path.join(d, "R.txt"), os.path.join(d, "AndroidManifest.xml")
        if os.path.exists(rtxt) and os.path.getsize(rtxt) and os.path.exists(manifest):
            pkg = re.search(r'package="([^"]+)"', open(manifest, encoding="utf-8").read()).group(1)
            if pkg not in (APP_PKG, LIB_PKG):
                per_pkg.setdefault(pkg, []).extend(read_rtxt(rtxt))
    for pkg, entries in per_pkg.items():
        write_r(pkg, entries, values)


def test_config():
    d = os.path.join(target, "test-classes", "com", "android", "tools")
    os.makedirs(d, exist_ok=True)
    with open(os.path.join(d, "test_config.properties"), "w") as f:
        f.write("android_merged_manifest=%s\n" % os.path.join(root, "src", "main", "AndroidManifest.xml"))
        f.write("android_resource_apk=%s\n" % os.path.join(target, "resources.ap_"))
        f.write("android_custom_package=%s\n" % APP_PKG)


aars = unpack_aars()
copy_sources()
link(aars)
test_config()
