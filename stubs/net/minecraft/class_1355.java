// Stand-in for Minecraft's GoalSelector: keeps the goals by priority.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_1355 {
    public final List<Object> goals = new ArrayList<>();

    /**
     * Priority is ignored here, unlike Minecraft's GoalSelector, which orders goals by it.
     */
    public void method_6277(int priority, Object goal) {
        goals.add(goal);
    }
}
