// Stand-in for the common.base tool library: toString() prints the object's fields.
package common.base.tools;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.StringJoiner;

public abstract class AbstractPrintable {

    @Override
    public String toString() {
        StringJoiner s = new StringJoiner(", ", getClass().getSimpleName() + "{", "}");
        for (Class<?> c = getClass(); c != AbstractPrintable.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                if (!Modifier.isStatic(f.getModifiers())) {
                    try {
                        f.setAccessible(true);
                        s.add(f.getName() + "=" + f.get(this));
                    } catch (IllegalAccessException e) {
                        s.add(f.getName() + "=?");
                    }
                }
            }
        }
        return s.toString();
    }
}
