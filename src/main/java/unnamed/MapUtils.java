package unnamed;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Pair;

public final class MapUtils {
    public static Map pairsToMap(List pairs) {
        LinkedHashMap map = new LinkedHashMap<>(Maps.capacityFor(pairs.size()));
        for (Pair pair : (List<Pair>) pairs) {
            map.put(pair.getFirst(), pair.getSecond());
        }
        return map;
    }
}
