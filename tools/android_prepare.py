#!/usr/bin/env python3
"""The Android steps that Maven has no plugin for, run in generate-sources.

Usage: android_prepare.py PROJECT_DIR BUILD_DIR SOURCES_LIST

1. Copies the source files that SOURCES_LIST names (glob patterns relative to PROJECT_DIR, one a
   line; '!' before a pattern takes files out; '#' starts a comment) into BUILD_DIR/included-src,
   the .proto files it names into BUILD_DIR/included-proto and the tests into
   BUILD_DIR/included-test-src.
2. Unpacks each AAR in BUILD_DIR/aars: classes.jar and libs/*.jar into BUILD_DIR/classes, its
   resources into BUILD_DIR/aar-res/NAME, rewritten where Debian's aapt (v1) can't read them.
3. Runs aapt over src/main/res and the AARs' resources against Debian's framework-res.apk: R.java
   for the app's packages and each AAR's package into BUILD_DIR/generated-sources/r, and the
   resource table BUILD_DIR/res.ap_ that Robolectric loads (test_config.properties).
4. Makes the backend stand-in's certificate, trust store and hosts file (BUILD_DIR/stand-in).
"""
import glob, os, re, shutil, subprocess, sys, zipfile

PROJECT, BUILD, SOURCES = sys.argv[1:4]
# where each listed file goes: the main sources, the stand-ins of outside libraries, the protobuf
# schemas and the tests
TARGETS = {"src/main/java/": "included-src", "stubs/java/": "included-src",
           "src/main/proto/": "included-proto", "src/test/java/": "included-test-src"}
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
APP_PACKAGES = ["cyvodor.mobile", "cyvodor.mobile.app.in", "com.melsania.mediasdk.mobile.fused"]
# The hosts of the app and the SDK that the stand-in answers for (NOTES.md: a setting, not code).
HOSTS_FILE = os.path.join(PROJECT, "stubs", "backend", "hosts")


def copy_sources():
    chosen = set()
    for line in open(SOURCES):
        line = line.split("#", 1)[0].strip()
        if not line:
            continue
        drop = line.startswith("!")
        pattern = os.path.join(PROJECT, line.lstrip("!"))
        found = {p for p in glob.glob(pattern, recursive=True) if os.path.isfile(p)}
        chosen = chosen - found if drop else chosen | found
    for folder in TARGETS.values():
        shutil.rmtree(os.path.join(BUILD, folder), ignore_errors=True)
        os.makedirs(os.path.join(BUILD, folder))
    for path in chosen:
        rel = os.path.relpath(path, PROJECT)
        for root, folder in TARGETS.items():
            if rel.startswith(root) and rel.endswith((".kt", ".java", ".proto")):
                dest = os.path.join(BUILD, folder, rel[len(root):])
                os.makedirs(os.path.dirname(dest), exist_ok=True)
                shutil.copy2(path, dest)
    print(f"android_prepare: {len(chosen)} source files in the build (.proto files and tests among them)")


def fix_values(text):
    text = re.sub(r"<id\s+name=", '<item type="id" name=', text)
    text = re.sub(r'(<item type="id" name="[^"]*")\s*/>', r"\1/>", text)
    text = re.sub(r'(<item type="id" name="[^"]*")\s*>\s*</id>', r"\1/>", text)
    # percentages in dimens are fractions to aapt v1
    text = re.sub(r'<dimen name="([^"]*)">(-?[0-9.]+%)</dimen>', r'<fraction name="\1">\2</fraction>', text)
    for name in re.findall(r'<fraction name="([^"]*)">', text):
        text = text.replace("@dimen/" + name + "<", "@fraction/" + name + "<")
    # styleables may not restate the format of a framework attribute
    text = re.sub(r'<attr format="[^"]*" name="(android:[^"]*)"', r'<attr name="\1"', text)
    return text


def inline_macros(res_dir):
    macros = {}
    for f in glob.glob(os.path.join(res_dir, "values*", "*.xml")):
        text = open(f, encoding="utf-8").read()
        for name, value in re.findall(r'<macro name="([^"]*)">([^<]*)</macro>', text):
            macros[name] = value.strip()
        if "<macro" in text:
            open(f, "w", encoding="utf-8").write(re.sub(r'\s*<macro name="[^"]*">[^<]*</macro>', "", text))
    if not macros:
        return
    for f in glob.glob(os.path.join(res_dir, "**", "*.xml"), recursive=True):
        text = open(f, encoding="utf-8").read()
        new = re.sub(r"@macro/([A-Za-z0-9_.]+)", lambda m: macros.get(m.group(1), m.group(0)), text)
        if new != text:
            open(f, "w", encoding="utf-8").write(new)


def unpack_aars():
    aars = sorted(glob.glob(os.path.join(BUILD, "aars", "*.aar")))
    classes = os.path.join(BUILD, "classes")
    res_root = os.path.join(BUILD, "aar-res")
    os.makedirs(classes, exist_ok=True)
    stamp = os.path.join(BUILD, "aar-res", ".done")
    packages = []
    res_dirs = []
    fresh = not os.path.exists(stamp) or any(os.path.getmtime(a) > os.path.getmtime(stamp) for a in aars)
    if fresh:
        shutil.rmtree(res_root, ignore_errors=True)
    for aar in aars:
        name = os.path.basename(aar)[:-4]
        with zipfile.ZipFile(aar) as z:
            manifest = z.read("AndroidManifest.xml").decode("utf-8", "replace")
            package = re.search(r'package="([^"]+)"', manifest).group(1)
            has_res = any(n.startswith("res/") and not n.endswith("/") for n in z.namelist())
            if fresh:
                for entry in z.namelist():
                    if entry == "classes.jar" or (entry.startswith("libs/") and entry.endswith(".jar")):
                        jar = os.path.join(BUILD, "aar-jars", name + "-" + os.path.basename(entry))
                        os.makedirs(os.path.dirname(jar), exist_ok=True)
                        with open(jar, "wb") as out:
                            out.write(z.read(entry))
                        with zipfile.ZipFile(jar) as j:
                            for member in j.namelist():
                                if member.endswith(".class") or member.endswith(".kotlin_module") or \
                                        (member.startswith("META-INF/services/")):
                                    j.extract(member, classes)
                if has_res:
                    for entry in z.namelist():
                        if entry.startswith("res/") and not entry.endswith("/"):
                            folder = entry.split("/")[1]
                            version = re.search(r"-v(\d+)$", folder)
                            if version and int(version.group(1)) >= 30:
                                continue
                            z.extract(entry, os.path.join(res_root, name))
        if has_res:
            packages.append(package)
            res_dirs.append(os.path.join(res_root, name, "res"))
    if fresh:
        for res in res_dirs:
            inline_macros(res)
            for f in glob.glob(os.path.join(res, "**", "*.xml"), recursive=True):
                text = open(f, encoding="utf-8").read()
                new = fix_values(text) if "/values" in f else text
                new = re.sub(r'"@id/', '"@+id/', new)
                if new != text:
                    open(f, "w", encoding="utf-8").write(new)
        open(stamp, "w").close()
    return packages, res_dirs


CLASH = re.compile(r'(\S+\.xml):\d+: error: Attribute "([^"]+)" already defined with incompatible format')
NO_ATTR = re.compile(r"No resource identifier found for attribute '([^']+)' in package 'android'")
NO_RES = re.compile(r"Error: No resource found that matches the given name \(at '[^']*' with value '\?android:attr/([^']+)'\)")
NO_STYLEABLE = re.compile(r"unable to find attribute android:([A-Za-z0-9_]+)")
NO_ITEM = re.compile(r"Error: No resource found that matches the given name: attr 'android:([^']+)'")


def drop_framework_attrs(res_dirs, names):
    """Takes the framework attributes that API 29 lacks out of the build's copies; a styleable
    keeps its index name (NAME_android_X) through an attribute of its own called android_X."""
    defs = os.path.join(res_dirs[0], "values", "zz_newer_framework_attrs.xml")
    os.makedirs(os.path.dirname(defs), exist_ok=True)
    known = set()
    if os.path.exists(defs):
        known = set(re.findall(r'name="android_([^"]+)"', open(defs).read()))
    known |= names
    open(defs, "w").write("<resources>\n" + "".join(
        f'  <attr name="android_{n}" format="reference|string|boolean|color|dimension|float|integer|fraction"/>\n'
        for n in sorted(known)) + "</resources>\n")
    alt = "|".join(re.escape(n) for n in names)
    for res in res_dirs:
        for f in glob.glob(os.path.join(res, "**", "*.xml"), recursive=True):
            text = open(f, encoding="utf-8").read()
            new = re.sub(r'<attr name="android:(%s)"' % alt, r'<attr name="android_\1"', text)
            new = re.sub(r'\s<item name="android:(%s)"[^>]*>[^<]*</item>' % alt, "", new)
            new = re.sub(r'\sandroid:(%s)="[^"]*"' % alt, "", new)
            new = re.sub(r'"\?android:attr/(%s)"' % alt, '"?attr/android_\\1"', new)
            if new != text:
                open(f, "w", encoding="utf-8").write(new)


def run_aapt(packages, res_dirs):
    gen = os.path.join(BUILD, "generated-sources", "r")
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    # the app's resources, with aapt v1's forward references: an @id/ may come before its @+id/
    app_res = os.path.join(BUILD, "app-res")
    shutil.rmtree(app_res, ignore_errors=True)
    shutil.copytree(os.path.join(PROJECT, "src", "main", "res"), app_res)
    for f in glob.glob(os.path.join(app_res, "**", "*.xml"), recursive=True):
        text = open(f, encoding="utf-8").read()
        new = re.sub(r'"@id/', '"@+id/', text)
        if new != text:
            open(f, "w", encoding="utf-8").write(new)
    extra = APP_PACKAGES + [p for p in packages if p not in APP_PACKAGES]
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
           "-M", os.path.join(PROJECT, "src", "main", "AndroidManifest.xml"),
           "-I", FRAMEWORK, "-J", gen, "-F", os.path.join(BUILD, "res.ap_"),
           "--extra-packages", ":".join(extra)]
    if os.path.isdir(os.path.join(PROJECT, "src", "main", "assets")):
        cmd += ["-A", os.path.join(PROJECT, "src", "main", "assets")]
    if os.path.isdir(app_res):
        cmd += ["-S", app_res]
    # Media3's UI before ExoPlayer 2's: both have the player view's layouts (exo_player_view, ...),
    # and the first -S wins; the app's PlayerViews are Media3's
    for res in sorted(res_dirs, key=lambda r: os.path.basename(os.path.dirname(r)).startswith("exoplayer-")):
        cmd += ["-S", res]
    for _ in range(8):
        done = subprocess.run(cmd, capture_output=True, text=True)
        if done.returncode == 0:
            return
        clashes = CLASH.findall(done.stderr)
        for path, name in clashes:
            # two libraries (ExoPlayer 2's and Media3's UI) define one attribute: the first stays
            text = open(path, encoding="utf-8").read()
            head = r'<attr(?: format="[^"]*")? name="%s"(?: format="[^"]*")?' % re.escape(name)
            text = re.sub(head + r'\s*>.*?</attr>', "", text, count=1, flags=re.S)
            open(path, "w", encoding="utf-8").write(text)
        missing = set(NO_ATTR.findall(done.stderr)) | set(NO_RES.findall(done.stderr)) | \
            set(NO_ITEM.findall(done.stderr)) | set(NO_STYLEABLE.findall(done.stderr))
        if not clashes and (not missing or not res_dirs):
            sys.stderr.write(done.stderr)
            sys.exit("android_prepare: aapt failed")
        if missing:
            drop_framework_attrs(res_dirs, missing)
    sys.stderr.write(done.stderr)
    sys.exit("android_prepare: aapt failed")


def stand_in_certificate():
    out = os.path.join(BUILD, "stand-in")
    os.makedirs(out, exist_ok=True)
    names = [h.split()[1] for h in open(HOSTS_FILE) if h.strip() and not h.startswith("#")]
    shutil.copy(HOSTS_FILE, os.path.join(out, "hosts"))
    key, trust = os.path.join(out, "server.p12"), os.path.join(out, "trust.p12")
    if os.path.exists(trust) and os.path.getmtime(trust) > os.path.getmtime(HOSTS_FILE):
        return
    for f in (key, trust, os.path.join(out, "server.cer")):
        if os.path.exists(f):
            os.remove(f)
    san = "SAN=" + ",".join("dns:" + n for n in names)
    keytool = ["keytool", "-storepass", "changeit", "-noprompt"]
    subprocess.run(keytool + ["-genkeypair", "-keystore", key, "-storetype", "PKCS12", "-alias", "stand-in",
                              "-keyalg", "RSA", "-keysize", "2048", "-validity", "3650",
                              "-dname", "CN=stand-in", "-ext", san], check=True)
    subprocess.run(keytool + ["-exportcert", "-keystore", key, "-alias", "stand-in",
                              "-file", os.path.join(out, "server.cer")], check=True)
    subprocess.run(keytool + ["-importcert", "-keystore", trust, "-storetype", "PKCS12", "-alias", "stand-in",
                              "-file", os.path.join(out, "server.cer")], check=True)


copy_sources()
pkgs, dirs = unpack_aars()
run_aapt(pkgs, dirs)
if os.path.exists(HOSTS_FILE):
    stand_in_certificate()
