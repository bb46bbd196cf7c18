#!/usr/bin/env python3
"""Build step run by Maven (exec-maven-plugin, initialize phase), from the project's root.

Maven puts no AAR on a class path, and there is no Android Gradle plugin here, so this step:
1. unpacks each AAR that maven-dependency-plugin copied into target/aar, and extracts its
   classes.jar into target/classes, where kotlinc, javac and surefire find them (kotlinc writes to
   target/kotlin-classes, since it leaves its own output directory off its class path);
2. runs Debian's aapt over the app's res and every AAR's res, which writes R.java for the app and
   for each library package, and the resource APK (target/resources.ap_) that Robolectric loads;
3. writes com/android/tools/test_config.properties, which tells Robolectric where they are.
"""
import os
import re
import subprocess
import zipfile

APP_PACKAGE = "in.galriza.krishna"
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
# Packages whose R class is a source file of the app: aapt must not generate it again.
KEPT_R_PACKAGES = {"androidx.cardview"}

target = os.path.abspath("target")
aar_root = os.path.join(target, "aar")
classes = os.path.join(target, "classes")
generated = os.path.join(target, "generated-sources", "r")
manifest = os.path.abspath("src/main/AndroidManifest.xml")
resource_apk = os.path.join(target, "resources.ap_")

res_dirs = [os.path.abspath("src/main/res")]
packages = []
for name in sorted(os.listdir(aar_root)):
    if not name.endswith(".aar"):
        continue
    aar = os.path.join(aar_root, name[:-len(".aar")])
    with zipfile.ZipFile(os.path.join(aar_root, name)) as archive:
        archive.extractall(aar)
    jars = [os.path.join(aar, "classes.jar")]
    libs = os.path.join(aar, "libs")
    if os.path.isdir(libs):
        jars += [os.path.join(libs, j) for j in os.listdir(libs) if j.endswith(".jar")]
    for jar in jars:
        if os.path.isfile(jar):
            with zipfile.ZipFile(jar) as archive:
                archive.extractall(classes, [m for m in archive.namelist() if m.endswith((".class", ".kotlin_module"))])
    res = os.path.join(aar, "res")
    if os.path.isdir(res) and os.listdir(res):
        res_dirs.append(res)
        # aapt 10 reads ids declared as <item type="id">, not in the newer <id> form.
        values = os.path.join(res, "values", "values.xml")
        if os.path.isfile(values):
            with open(values, encoding="utf-8") as f:
                text = f.read()
            with open(values, "w", encoding="utf-8") as f:
                f.write(re.sub(r"<id name=", '<item type="id" name=', text))
    with open(os.path.join(aar, "AndroidManifest.xml"), encoding="utf-8") as f:
        package = re.search(r'package="([^"]+)"', f.read()).group(1)
    if package not in KEPT_R_PACKAGES and package != APP_PACKAGE and package not in packages:
        packages.append(package)

os.makedirs(generated, exist_ok=True)
command = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "-J", generated, "-M", manifest,
           "-I", FRAMEWORK, "-F", resource_apk, "--extra-packages", ":".join(packages)]
for res in res_dirs:
    command += ["-S", res]
subprocess.run(command, check=True)

# The app keeps its own R$styleable class, so its R must not hold a nested class of that name.
app_r = os.path.join(generated, *APP_PACKAGE.split("."), "R.java")
with open(app_r, encoding="utf-8") as f:
    source = f.read()
source = re.sub(r"\n    public static final class styleable \{.*?\n    \};?\n", "\n", source, flags=re.S)
with open(app_r, "w", encoding="utf-8") as f:
    f.write(source)

config = os.path.join(classes, "com", "android", "tools")
os.makedirs(config, exist_ok=True)
with open(os.path.join(config, "test_config.properties"), "w", encoding="utf-8") as f:
    f.write("android_merged_manifest=%s\n" % manifest)
    f.write("android_resource_apk=%s\n" % resource_apk)
    f.write("android_custom_package=%s\n" % APP_PACKAGE)
