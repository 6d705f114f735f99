"""Unpacks the AARs, merges the unpacked AARs' classes.jar (and libs/*.jar) into one jar, fixes the <id> tags that aapt v1 rejects
and writes the library packages that have resources, for aapt's --extra-packages."""
import glob, os, re, sys, zipfile

root = sys.argv[1]
packages = ["com.velvovan.cytero_utils_library", "com.cytero.common_help_library"]
seen = set()
for aar_file in glob.glob(os.path.join(root, "*.aar")):
    with zipfile.ZipFile(aar_file) as z:
        z.extractall(aar_file[:-4])
with zipfile.ZipFile(os.path.join(root, "aar-classes.jar"), "w") as out:
    for aar in sorted(glob.glob(os.path.join(root, "*", ""))):
        for jar in [os.path.join(aar, "classes.jar")] + glob.glob(os.path.join(aar, "libs", "*.jar")):
            if not os.path.exists(jar):
                continue
            with zipfile.ZipFile(jar) as z:
                for name in z.namelist():
                    if name.endswith("/") or name in seen or name.startswith("META-INF/"):
                        continue
                    seen.add(name)
                    out.writestr(name, z.read(name))
        for values in glob.glob(os.path.join(aar, "res", "values*", "*.xml")):
            text = open(values, encoding="utf-8").read()
            fixed = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
            if fixed != text:
                open(values, "w", encoding="utf-8").write(fixed)
        manifest = os.path.join(aar, "AndroidManifest.xml")
        if os.path.isdir(os.path.join(aar, "res")) and os.path.exists(manifest):
            packages.append(re.search(r'package="([^"]+)"', open(manifest, encoding="utf-8").read()).group(1))
open(os.path.join(root, "packages.txt"), "w").write(":".join(dict.fromkeys(packages)))
