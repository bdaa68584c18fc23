package org.taldarix.testing_mod2;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** One line of what the example host printed: "[tick T, time of day D] who: what". */
record Seen(long tick, long timeOfDay, String who, String what) {
    /**
     * The lazy who stops at the first ": ", so colons later in the message stay in what.
     */
    private static final Pattern LINE = Pattern.compile("\\[tick (\\d+), time of day (\\d+)\\] (.+?): (.*)");

    static List<Seen> in(List<String> lines) {
        return lines.stream().map(LINE::matcher).filter(Matcher::matches)
                .map(m -> new Seen(Long.parseLong(m.group(1)), Long.parseLong(m.group(2)), m.group(3), m.group(4)))
                .toList();
    }

    /** Whether an entity spawned on this tick between min and max blocks (flat) from x, z. */
    static boolean spawned(List<Seen> seen, long tick, double x, double z, double min, double max) {
        return seen.stream().filter(s -> s.tick == tick && s.what.startsWith("spawned at ")).anyMatch(s -> {
            // substring(11) drops "spawned at ". at[0] is x and at[2] is z, and y is ignored.
            String[] at = s.what.substring(11).split(" ");
            double distance = Math.hypot(Double.parseDouble(at[0]) - x, Double.parseDouble(at[2]) - z);
            // Each bound gets 0.1 of slack.
            return distance >= min - 0.1 && distance <= max + 0.1;
        });
    }
}
