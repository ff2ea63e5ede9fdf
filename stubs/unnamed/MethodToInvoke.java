package unnamed;

/** Stand-in for what a MessageBase message's dynamicMethod is asked to do: LiteMessage.Operation's names, which MessageBase maps to these. */
public enum MethodToInvoke {
    IS_INITIALIZED, VISIT, MERGE_FROM_STREAM, MAKE_IMMUTABLE, NEW_MUTABLE_INSTANCE, NEW_BUILDER, GET_DEFAULT_INSTANCE, GET_PARSER
}
