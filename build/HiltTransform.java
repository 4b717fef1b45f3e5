import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.objectweb.asm.AnnotationVisitor;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassVisitor;
import org.objectweb.asm.ClassWriter;
import org.objectweb.asm.MethodVisitor;
import org.objectweb.asm.Opcodes;

/**
 * What Hilt's Gradle plugin does to the compiled classes, for this Maven build: a class annotated
 * with @AndroidEntryPoint or @HiltAndroidApp in its short form (declaring its real base class) is
 * made to extend the Hilt_X class that Hilt generated for it, so that X is injected at runtime.
 * Classes whose base already is one of the tree's hand-written Hilt bases (it implements
 * GeneratedComponentManagerHolder) are left as they are.
 *
 * Usage: java -cp asm.jar build/HiltTransform.java CLASSES_DIR
 */
public class HiltTransform {
    private static final Set<String> ENTRY_POINTS = Set.of(
            "Ldagger/hilt/android/AndroidEntryPoint;", "Ldagger/hilt/android/HiltAndroidApp;");
    private static final Set<String> HILT_HOLDERS = Set.of(
            "dagger/hilt/internal/GeneratedComponentManagerHolder",
            "dagger/hilt/internal/GeneratedComponentManager");

    private static Path root;

    public static void main(String[] args) throws IOException {
        root = Path.of(args[0]);
        List<Path> classes;
        try (Stream<Path> walk = Files.walk(root)) {
            classes = walk.filter(p -> p.toString().endsWith(".class")).collect(Collectors.toList());
        }
        int changed = 0;
        for (Path file : classes) {
            if (transform(file)) {
                changed++;
            }
        }
        System.out.println("HiltTransform: " + changed + " entry points now extend their Hilt_ class");
    }

    private static boolean transform(Path file) throws IOException {
        ClassReader reader = new ClassReader(Files.readAllBytes(file));
        boolean[] entryPoint = {false};
        reader.accept(new ClassVisitor(Opcodes.ASM9) {
            @Override
            public AnnotationVisitor visitAnnotation(String descriptor, boolean visible) {
                entryPoint[0] |= ENTRY_POINTS.contains(descriptor);
                return null;
            }
        }, ClassReader.SKIP_CODE | ClassReader.SKIP_DEBUG | ClassReader.SKIP_FRAMES);
        String name = reader.getClassName();
        String oldSuper = reader.getSuperName();
        int slash = name.lastIndexOf('/');
        String hilt = name.substring(0, slash + 1) + "Hilt_" + name.substring(slash + 1).replace('$', '_');
        if (!entryPoint[0] || oldSuper.equals(hilt) || !Files.exists(root.resolve(hilt + ".class"))
                || isHiltBase(oldSuper, new HashSet<>())) {
            return false;
        }
        ClassWriter writer = new ClassWriter(reader, 0);
        reader.accept(new ClassVisitor(Opcodes.ASM9, writer) {
            @Override
            public void visit(int version, int access, String n, String signature, String superName,
                    String[] interfaces) {
                super.visit(version, access, n, signature, hilt, interfaces);
            }

            @Override
            public MethodVisitor visitMethod(int access, String n, String descriptor, String signature,
                    String[] exceptions) {
                return new MethodVisitor(Opcodes.ASM9, super.visitMethod(access, n, descriptor, signature, exceptions)) {
                    @Override
                    public void visitMethodInsn(int opcode, String owner, String method, String desc, boolean itf) {
                        super.visitMethodInsn(opcode,
                                opcode == Opcodes.INVOKESPECIAL && owner.equals(oldSuper) ? hilt : owner,
                                method, desc, itf);
                    }
                };
            }
        }, 0);
        Files.write(file, writer.toByteArray());
        return true;
    }

    /** Whether the type or one of its supertypes (as far as they are in the class folder) is a Hilt base. */
    private static boolean isHiltBase(String type, Set<String> seen) throws IOException {
        if (HILT_HOLDERS.contains(type)) {
            return true;
        }
        Path file = root.resolve(type + ".class");
        if (!seen.add(type) || !Files.exists(file)) {
            return false;
        }
        ClassReader reader = new ClassReader(Files.readAllBytes(file));
        if (reader.getSuperName() != null && isHiltBase(reader.getSuperName(), seen)) {
            return true;
        }
        for (String itf : reader.getInterfaces()) {
            if (isHiltBase(itf, seen)) {
                return true;
            }
        }
        return false;
    }
}
