/*
 * An immutable pair of an event kind and an untyped payload. Readers check getType before casting
 * getObject, because the payload's class depends on the kind.
 */
package com.garvidor.barexamlibrary.utils;

/**
 * Posted on the EventBus by the quiz screens so the host app can react (Act_Main records the start
 * of a single exam with the quiz's uuid).
 */
public class EventModel {

    public enum TYPE_MODEL {
        exam_single
    }

    private final TYPE_MODEL type;
    private final Object object;

    public EventModel(TYPE_MODEL type, Object object) {
        this.type = type;
        this.object = object;
    }

    public TYPE_MODEL getType() {
        return type;
    }

    public Object getObject() {
        return object;
    }
}
