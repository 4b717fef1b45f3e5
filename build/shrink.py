#!/usr/bin/env python3
"""Adds to build/excluded.txt every source file that does not compile, until the rest compiles.

Usage: python3 build/shrink.py [BUILD_DIR]   (default /tmp/shrink; Kotlin then javac, no kapt)
Each round starts from empty class folders, so classes of files left out earlier cannot hide errors.
"""
import os, re, shutil, subprocess, sys

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
BD = sys.argv[1] if len(sys.argv) > 1 else "/tmp/shrink"
EXC = os.path.join(ROOT, "build", "excluded.txt")
GOALS = ["org.jetbrains.kotlin:kotlin-maven-plugin:1.9.24:compile@compile",
         "org.apache.maven.plugins:maven-resources-plugin:3.3.1:copy-resources@kotlin-classes",
         "org.apache.maven.plugins:maven-compiler-plugin:3.11.0:compile@java-compile"]


def excluded():
    return {l.strip() for l in open(EXC) if l.strip() and not l.startswith("#")}


for round_ in range(1, 30):
    for d in ("classes", "kotlin-classes", "kapt-classes", "aars", "test-classes", "generated-sources"):
        shutil.rmtree(os.path.join(BD, d), ignore_errors=True)
    log = os.path.join(BD + ".log")
    with open(log, "w") as f:
        rc = subprocess.run(["mvn", "-B", "-o", "-Dbuild.dir=" + BD, "initialize"] + GOALS,
                            stdout=f, stderr=subprocess.STDOUT, cwd=ROOT).returncode
    text = open(log, errors="replace").read()
    files = {m.group(1)[len(BD) + 5:] for m in
             re.finditer(r"^\[ERROR\] (/\S+?\.(?:kt|java))(?::\[\d+|: \(\d+)", text, re.M)
             if m.group(1).startswith(BD + "/src/")}
    # Kotlin names a class whose supertype is gone without a file: leave that class's file out
    for name in re.findall(r"^\[ERROR\]\s+class ([\w.$]+), unresolved supertypes", text, re.M):
        for ext in (".kt", ".java"):
            rel = name.split("$")[0].replace(".", "/") + ext
            if os.path.exists(os.path.join(ROOT, "src", "main", "java", rel)):
                files.add(rel)
    print(f"round {round_}: rc={rc}, {len(files)} more files left out", flush=True)
    if rc == 0 or not files:
        if rc != 0:
            print("failed without a file to leave out; see", log)
        break
    left_out = sorted(excluded() | files)
    with open(EXC, "w") as f:
        f.write("\n".join(left_out) + "\n")
