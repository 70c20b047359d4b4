package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.TreeSet;

/**
 * Stand-in for Firestore's query: orders (the first field first) and limits for real. As on the
 * server, documents come by id when no order is given, and a document lacking an ordered field is
 * left out.
 */
public class Query {
    public enum Direction { ASCENDING, DESCENDING }

    final FirebaseFirestore db;
    final String collection;
    private final List<String> fields;
    private final List<Direction> directions;
    private final long limit;

    Query(FirebaseFirestore db, String collection) {
        this(db, collection, new ArrayList<>(), new ArrayList<>(), Long.MAX_VALUE);
    }

    private Query(FirebaseFirestore db, String collection, List<String> fields, List<Direction> directions, long limit) {
        this.db = db;
        this.collection = collection;
        this.fields = fields;
        this.directions = directions;
        this.limit = limit;
    }

    /**
     * Takes any value. The real limit throws IllegalArgumentException for zero or below.
     */
    public Query limit(long limit) {
        return new Query(db, collection, fields, directions, limit);
    }

    public Query orderBy(String field, Direction direction) {
        List<String> moreFields = new ArrayList<>(fields);
        List<Direction> moreDirections = new ArrayList<>(directions);
        moreFields.add(field);
        moreDirections.add(direction);
        return new Query(db, collection, moreFields, moreDirections, limit);
    }

    public Task<QuerySnapshot> get() {
        return db.read(collection, documents -> {
            TreeSet<String> ids = new TreeSet<>();
            documents.keys().forEachRemaining(ids::add);
            List<QueryDocumentSnapshot> found = new ArrayList<>();
            for (String id : ids) {
                QueryDocumentSnapshot document = new QueryDocumentSnapshot(id, documents.optJSONObject(id));
                // A field that is explicitly null counts as missing here, so its document is
                // dropped. Real Firestore keeps such documents and sorts null before booleans.
                if (fields.stream().allMatch(field -> document.get(field) != null)) {
                    found.add(document);
                }
            }
            Comparator<QueryDocumentSnapshot> order = (x, y) -> 0;
            for (int i = 0; i < fields.size(); i++) {
                String field = fields.get(i);
                Comparator<QueryDocumentSnapshot> byField = (x, y) -> compare(x.get(field), y.get(field));
                order = order.thenComparing(directions.get(i) == Direction.ASCENDING ? byField : byField.reversed());
            }
            found.sort(order);
            return new QuerySnapshot(found.subList(0, (int) Math.min(limit, found.size())));
        });
    }

    /** Firestore's order of values: booleans, then numbers by value, then text as text. */
    private static int compare(Object x, Object y) {
        int byType = Integer.compare(rank(x), rank(y));
        if (byType != 0) {
            return byType;
        }
        if (x instanceof Number) {
            return Double.compare(((Number) x).doubleValue(), ((Number) y).doubleValue());
        }
        if (x instanceof Comparable) {
            return ((Comparable<Object>) x).compareTo(y);
        }
        // Lists and maps tie here; real Firestore orders arrays and maps by their contents.
        return 0;
    }

    private static int rank(Object value) {
        return value instanceof Boolean ? 0 : value instanceof Number ? 1 : value instanceof String ? 2 : 3;
    }
}
