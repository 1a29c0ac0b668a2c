#!/usr/bin/env python3
"""Build step run by Maven at generate-sources (see pom.xml).

1. Links the source files listed in build/sources.txt into target/src, the tree that the Kotlin
   and Java compilers read.
2. Unpacks the classes of the library AARs (copied by maven-dependency-plugin into target/aars)
   into target/classes, so they are on the compile and test class paths.
3. Compiles and links the resources with aapt2: the base package (id 0x7f) from src/main/res with
   the libraries' res/ as overlays, then each feature split (src/<feature>/res, where present) with its own
   package id, keeping the ids of the feature's given R class (--stable-ids). R classes go to
   target/generated-sources/r.
4. Writes com/android/tools/test_config.properties for Robolectric and splits.properties (split
   name -> resource APK) for the test host, which installs the splits as a device would.
"""
import os, re, shutil, subprocess, sys, zipfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
T = os.path.join(ROOT, "target")
AAPT2 = os.environ.get("AAPT2", "/usr/lib/android-sdk/build-tools/debian/aapt2")
FRAMEWORK = os.environ.get("FRAMEWORK_RES", "/usr/share/android-framework-res/framework-res.apk")
APP_PACKAGE = "br.com.draririo.motorista"
# Feature splits: folder under src/, Java package of the feature's R, package id, split names
# (ModuleHelper's module names) that the split serves.
FEATURES = [
    ("home", "br.com.draririo.motorista.home", 0x79, ["home"]),
    ("grouped_delivery", "br.com.draririo.motorista.grouped_delivery", 0x7a, ["grouped_delivery"]),
    ("position", "br.com.draririo.motorista.position", 0x7b, ["position", "newposition"]),
    ("deliveryflowmanager", "br.com.draririo.motorista.deliveryflowmanager", 0x7c,
     ["delivery_flow_manager"]),
    ("camera_handler", "br.com.draririo.motorista.camera_handler", 0x7d, ["camera", "cameraX"]),
    ("deliverytypes", "br.com.draririo.motorista.deliverytypes", 0x7e, ["delivery_types"]),
]
# Packages of the app's own library modules whose R classes hold the base resources.
APP_EXTRA_PACKAGES = ["br.com.draririo.motorista.storage_from_firebase", "br.com.draririo.device_checker",
                      "br.com.draririo.motorista.core_ui"]


def run(*cmd):
    r = subprocess.run(cmd, capture_output=True, text=True)
    if r.returncode != 0:
        sys.exit("failed: %s\n%s%s" % (" ".join(cmd[:6]), r.stdout, r.stderr))


def link_sources():
    """Links the listed sources; a line `-PATH` leaves that file out of a listed folder."""
    src, out = os.path.join(ROOT, "src", "main", "java"), os.path.join(T, "src")
    shutil.rmtree(out, ignore_errors=True)
    lines = [l.split("#", 1)[0].strip() for l in open(os.path.join(ROOT, "build", "sources.txt"))]
    left_out = {os.path.join(src, l[1:]) for l in lines if l.startswith("-")}
    for line in lines:
        if not line or line.startswith("-"):
            continue
        path = os.path.join(src, line)
        if not os.path.exists(path):
            sys.exit("build/sources.txt names a missing path: " + line)
        files = [path] if os.path.isfile(path) else [
            os.path.join(d, f) for d, _, fs in os.walk(path) for f in fs if f.endswith((".kt", ".java"))]
        for f in files:
            if f in left_out:
                continue
            dest = os.path.join(out, os.path.relpath(f, src))
            os.makedirs(os.path.dirname(dest), exist_ok=True)
            if not os.path.exists(dest):
                os.symlink(f, dest)


def libraries():
    """(package, res dir or None) of each unpacked AAR, and its classes unpacked into target/classes."""
    libs, classes = [], os.path.join(T, "classes")
    aars = os.path.join(T, "aars")
    for name in sorted(os.listdir(aars)) if os.path.isdir(aars) else []:
        if not name.endswith(".aar"):
            continue
        d = os.path.join(aars, name[:-4])
        if not os.path.isdir(d):
            with zipfile.ZipFile(os.path.join(aars, name)) as z:
                z.extractall(d)
        manifest = open(os.path.join(d, "AndroidManifest.xml")).read()
        package = re.search(r'package="([^"]+)"', manifest).group(1)
        jars = [os.path.join(d, "classes.jar")] + [
            os.path.join(d, "libs", j) for j in sorted(os.listdir(os.path.join(d, "libs")))
            if j.endswith(".jar")] if os.path.isdir(os.path.join(d, "libs")) else [os.path.join(d, "classes.jar")]
        stamp = os.path.join(d, ".unpacked")
        if not os.path.exists(stamp) or not os.path.exists(classes):
            for jar in jars:
                if os.path.exists(jar):
                    with zipfile.ZipFile(jar) as z:
                        z.extractall(classes, [n for n in z.namelist() if not n.startswith("META-INF/")
                                               or n.startswith("META-INF/services/")
                                               or n.endswith(".kotlin_module")])
            open(stamp, "w").close()
        res = os.path.join(d, "res")
        libs.append((package, res if os.path.isdir(res) and os.listdir(res) else None))
    return libs


def compile_res(res, out):
    """aapt2 compile of a res folder, leaving out folders qualified -v30 and up (the API-29
    framework-res can't link them)."""
    if os.path.exists(out):
        return out
    keep = os.path.join(T, "res-filtered", os.path.basename(out)[:-4])
    shutil.rmtree(keep, ignore_errors=True)
    for folder in os.listdir(res):
        m = re.search(r"-v(\d+)$", folder)
        if m and int(m.group(1)) >= 30:
            continue
        shutil.copytree(os.path.join(res, folder), os.path.join(keep, folder))
        # The framework has android:lStar from API 31 on: a library's styleable that names it gets an
        # attribute of its own in its place, whose R field keeps the name the library's code reads.
        for name in os.listdir(os.path.join(keep, folder)) if folder.startswith("values") else []:
            path = os.path.join(keep, folder, name)
            text = open(path, encoding="utf-8").read()
            if '"android:lStar"' in text:
                open(path, "w", encoding="utf-8").write(
                    text.replace('<attr name="android:lStar"/>', '<attr name="android_lStar" format="float"/>'))
    run(AAPT2, "compile", "--dir", keep, "-o", out)
    return out


def stable_ids(r_java, package, out):
    """--stable-ids lines from a given R class: `package:type/name = 0x...`."""
    lines, kind = [], None
    for line in open(r_java, encoding="utf-8"):
        m = re.match(r"\s*public static final class (\w+)", line)
        if m:
            kind = m.group(1)
            continue
        m = re.match(r"\s*public static final int (\w+)\s*=\s*(0x[0-9a-fA-F]+|\d+)\s*;", line)
        if m and kind and kind != "styleable":
            lines.append("%s:%s/%s = 0x%08x" % (package, kind, m.group(1), int(m.group(2), 0)))
    open(out, "w").write("\n".join(lines) + "\n")
    return out


def main():
    link_sources()
    flat, gen = os.path.join(T, "res-flat"), os.path.join(T, "generated-sources", "r")
    apks = os.path.join(T, "res")
    for d in (flat, apks):
        os.makedirs(d, exist_ok=True)
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    libs = libraries()
    overlays = []
    for package, res in libs:
        if res:
            overlays += ["-R", compile_res(res, os.path.join(flat, package + ".zip"))]
    app_flat = os.path.join(flat, "app.zip")
    if os.path.exists(app_flat):
        os.remove(app_flat)
    overlays += ["-R", compile_res(os.path.join(ROOT, "src", "main", "res"), app_flat)]
    manifest = os.path.join(ROOT, "src", "main", "AndroidManifest.xml")
    app_apk = os.path.join(apks, "app.apk")
    extra = sorted({p for p, _ in libs} | set(APP_EXTRA_PACKAGES))
    run(AAPT2, "link", "-o", app_apk, "-I", FRAMEWORK, "--manifest", manifest, "--auto-add-overlay",
        "--java", gen, "--extra-packages", ":".join(extra), *overlays)

    splits = []
    for folder, package, pid, names in FEATURES:
        res = os.path.join(ROOT, "src", folder, "res")
        feature_flat = os.path.join(flat, folder + ".zip")
        if os.path.exists(feature_flat):
            os.remove(feature_flat)
        inputs = [compile_res(res, feature_flat)] if os.path.isdir(res) else []
        feature_manifest = os.path.join(T, "res-flat", folder + "-AndroidManifest.xml")
        open(feature_manifest, "w").write(
            '<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="%s" '
            'split="%s"/>\n' % (APP_PACKAGE, folder))
        given_r = os.path.join(ROOT, "src", "main", "java", *package.split("."), "R.java")
        ids = ["--stable-ids", stable_ids(given_r, APP_PACKAGE, os.path.join(flat, folder + "-ids.txt"))] \
            if os.path.exists(given_r) else []
        apk = os.path.join(apks, folder + ".apk")
        run(AAPT2, "link", "-o", apk, "-I", FRAMEWORK, "-I", app_apk, "--manifest", feature_manifest,
            "--package-id", hex(pid), "--allow-reserved-package-id", *ids, "--java", gen,
            "--custom-package", package, *inputs)
        splits += ["%s=%s" % (name, apk) for name in names]

    tools = os.path.join(T, "test-classes", "com", "android", "tools")
    os.makedirs(tools, exist_ok=True)
    with open(os.path.join(tools, "test_config.properties"), "w") as f:
        f.write("android_resource_apk=%s\nandroid_merged_manifest=%s\nandroid_custom_package=%s\n"
                % (app_apk, manifest, APP_PACKAGE))
    with open(os.path.join(T, "test-classes", "splits.properties"), "w") as f:
        f.write("\n".join(splits) + "\n")


if __name__ == "__main__":
    main()
