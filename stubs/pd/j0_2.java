// Stand-in for the Flutter ads plugin's factory registry: handlers by id, per engine.
package pd;

import io.flutter.embedding.engine.FlutterEngine;
import java.util.HashMap;
import java.util.Map;

public class j0_2 {
    public static final Map<FlutterEngine, Map<String, Object>> handlers = new HashMap<>();

    public static void c(FlutterEngine engine, String id, Object handler) {
        handlers.computeIfAbsent(engine, e -> new HashMap<>()).put(id, handler);
    }

    public static void g(FlutterEngine engine, String id) {
        Map<String, Object> m = handlers.get(engine);
        if (m != null) {
            m.remove(id);
            if (m.isEmpty()) handlers.remove(engine);
        }
    }
}
