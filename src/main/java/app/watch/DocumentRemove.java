/*
 * Holds one immutable message with a document string, an optional timestamp and a list of int32
 * ids, and turns it to and from the protobuf lite wire format. Values change only through the
 * nested Builder: each Builder setter calls copyOnWrite and then the matching private mutator on
 * the builder's own instance, and build() hands that instance out. Every parseFrom overload and
 * both newBuilder methods start from the single DEFAULT_INSTANCE made in the static block. The
 * library drives creation, schema lookup and parser access through dynamicMethod, so that switch
 * and the static registration must stay in step with the three backing fields.
 */
package app.watch;

import proto.MessageParser;

public final class DocumentRemove extends
        com.google.protobuf.GeneratedMessageLite<DocumentRemove, DocumentRemove.Builder> implements
        DocumentRemoveOrBuilder {
    /**
     * Private so that instances come only from the static block, from dynamicMethod or from
     * parsing. It starts the string and the list with their defaults so no getter ever sees null
     * for them; the timestamp stays null to mean unset.
     */
    private DocumentRemove() {
        document_ = "";
        removedTargetIds_ = emptyIntList();
    }

    public static final int DOCUMENT_FIELD_NUMBER = 1;
    /**
     * Holds the value of field 1 as a Java String; the UTF-8 bytes are built again on each
     * getDocumentBytes call rather than stored.
     */
    private java.lang.String document_;

    /**
     * <p>
     * string document = 1 ;
     * </p>
     *
     * @return The document.
     */
    @Override
    public java.lang.String getDocument() {
        return document_;
    }

    /**
     * <p>
     * string document = 1 ;
     * </p>
     *
     * @return The bytes for document.
     */
    @Override
    public com.google.protobuf.ByteString
    getDocumentBytes() {
        // Encodes the string on every call, so two calls return equal but separate ByteString
        // objects.
        return com.google.protobuf.ByteString.copyFromUtf8(document_);
    }

    private void setDocument(
            java.lang.String value) {
        // Calling getClass on null throws NullPointerException, which rejects a null value before
        // the field is touched.
        value.getClass();

        document_ = value;
    }

    private void clearDocument() {

        // Resets the field to whatever the default instance holds, which is the value the private
        // constructor assigns.
        document_ = getDefaultInstance().getDocument();
    }

    private void setDocumentBytes(
            com.google.protobuf.ByteString value) {
        // Throws when the bytes are not valid UTF-8, so document_ never holds a string decoded
        // from broken input.
        com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);

        document_ = value.toStringUtf8();
    }

    public static final int READ_TIME_FIELD_NUMBER = 4;
    /**
     * Stays null when field 4 is unset; hasReadTime depends on this null check, so a mutator must
     * never store the default Timestamp to mean "cleared".
     */
    private com.google.protobuf.Timestamp readTime_;

    /**
     * <p>
     * .google.protobuf.Timestamp read_time = 4 ;
     * </p>
     */
    @Override
    public boolean hasReadTime() {
        return readTime_ != null;
    }

    /**
     * <p>
     * .google.protobuf.Timestamp read_time = 4 ;
     * </p>
     */
    @Override
    public com.google.protobuf.Timestamp getReadTime() {
        // Falls back to the default Timestamp when unset, so callers must use hasReadTime to tell
        // "unset" apart from a set zero time.
        return readTime_ == null ? com.google.protobuf.Timestamp.getDefaultInstance() : readTime_;
    }

    /**
     * <p>
     * .google.protobuf.Timestamp read_time = 4 ;
     * </p>
     */
    private void setReadTime(com.google.protobuf.Timestamp value) {
        // Rejects null with NullPointerException; clearReadTime is the only way to unset the
        // field.
        value.getClass();
        readTime_ = value;
    }

    /**
     * <p>
     * .google.protobuf.Timestamp read_time = 4 ;
     * </p>
     */
    private void clearReadTime() {
        readTime_ = null;
    }

    /**
     * <p>
     * .google.protobuf.Timestamp read_time = 4 ;
     * </p>
     */
    private void mergeReadTime(com.google.protobuf.Timestamp value) {
        value.getClass();
        // Merges field by field only when a real, non-default value is already present; under
        // proto3 merge rules, an existing time with seconds 10 and nanos 5 merged with seconds 0
        // and nanos 7 gives seconds 10 and nanos 7, because the zero seconds are not copied.
        if (readTime_ != null &&
                readTime_ != com.google.protobuf.Timestamp.getDefaultInstance()) {
            readTime_ =
                    com.google.protobuf.Timestamp.newBuilder(readTime_).mergeFrom(value).buildPartial();
        } else {
            // With nothing to merge into, the incoming value is stored as it is, the same as
            // setReadTime.
            readTime_ = value;
        }
    }

    public static final int REMOVED_TARGET_IDS_FIELD_NUMBER = 6;
    /**
     * May hold an unmodifiable list, such as the shared empty list from the constructor or
     * clearRemovedTargetIds, so every write goes through ensureRemovedTargetIdsIsMutable first.
     */
    private com.google.protobuf.Internal.IntList removedTargetIds_;

    /**
     * <p>
     * repeated int32 removed_target_ids = 6 ;
     * </p>
     *
     * @return A list containing the removedTargetIds.
     */
    @Override
    public java.util.List<Integer>
    getRemovedTargetIdsList() {
        return removedTargetIds_;
    }

    /**
     * <p>
     * repeated int32 removed_target_ids = 6 ;
     * </p>
     *
     * @return The count of removedTargetIds.
     */
    @Override
    public int getRemovedTargetIdsCount() {
        return removedTargetIds_.size();
    }

    /**
     * <p>
     * repeated int32 removed_target_ids = 6 ;
     * </p>
     *
     * @param index The index of the element to return.
     * @return The removedTargetIds at the given index.
     */
    @Override
    public int getRemovedTargetIds(int index) {
        // Throws IndexOutOfBoundsException when index is negative or not below
        // getRemovedTargetIdsCount.
        return removedTargetIds_.getInt(index);
    }

    private int removedTargetIdsMemoizedSerializedSize = -1;

    /**
     * <p>
     * repeated int32 removed_target_ids = 6 ;
     * </p>
     *
     * @param index The index to set the value at.
     * @param value The removedTargetIds to set.
     */
    private void setRemovedTargetIds(
            int index, int value) {

        // Without this copy, setInt on the shared empty list or on an unmodifiable parsed list
        // would throw.
        ensureRemovedTargetIdsIsMutable();
        removedTargetIds_.setInt(index, value);
    }

    /**
     * <p>
     * repeated int32 removed_target_ids = 6 ;
     * </p>
     *
     * @param value The removedTargetIds to add.
     */
    private void addRemovedTargetIds(int value) {
        ensureRemovedTargetIdsIsMutable();
        removedTargetIds_.addInt(value);
    }

    /**
     * <p>
     * repeated int32 removed_target_ids = 6 ;
     * </p>
     *
     * @param values The removedTargetIds to add.
     */
    private void addAllRemovedTargetIds(
            Iterable<? extends Integer> values) {
        ensureRemovedTargetIdsIsMutable();
        // Adds each value in iteration order after the list has been made mutable; the library
        // helper rejects null elements.
        com.google.protobuf.AbstractMessageLite.addAll(
                values, removedTargetIds_);
    }

    /**
     * <p>
     * repeated int32 removed_target_ids = 6 ;
     * </p>
     */
    private void clearRemovedTargetIds() {
        removedTargetIds_ = emptyIntList();
    }

    /**
     * Replaces the list with a mutable copy only on the first write after it was unmodifiable. For
     * example, after clearRemovedTargetIds the list is empty and unmodifiable, so adding 5 first
     * copies it and then appends to it; later adds reuse that copy.
     */
    private void ensureRemovedTargetIdsIsMutable() {
        com.google.protobuf.Internal.IntList tmp =
                removedTargetIds_;
        if (!tmp.isModifiable()) {
            removedTargetIds_ =
                    com.google.protobuf.GeneratedMessageLite.mutableCopy(tmp);
        }
    }

    /**
     * Each parseFrom overload delegates to the library with DEFAULT_INSTANCE as the template and
     * throws InvalidProtocolBufferException when the input is not a valid encoding; the overloads
     * differ only in input type and in whether an extension registry is given.
     */
    public static app.watch.DocumentRemove parseFrom(
            java.nio.ByteBuffer data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static app.watch.DocumentRemove parseFrom(
            java.nio.ByteBuffer data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static app.watch.DocumentRemove parseFrom(com.google.protobuf.ByteString data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static app.watch.DocumentRemove parseFrom(
            com.google.protobuf.ByteString data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static app.watch.DocumentRemove parseFrom(byte[] data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static app.watch.DocumentRemove parseFrom(
            byte[] data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static app.watch.DocumentRemove parseFrom(java.io.InputStream input)
            throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static app.watch.DocumentRemove parseFrom(
            java.io.InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    /**
     * Reads a varint length prefix first and then exactly that many bytes, so several messages can
     * share one stream.
     */
    public static app.watch.DocumentRemove parseDelimitedFrom(java.io.InputStream input)
            throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static app.watch.DocumentRemove parseDelimitedFrom(
            java.io.InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static app.watch.DocumentRemove parseFrom(
            com.google.protobuf.CodedInputStream input)
            throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static app.watch.DocumentRemove parseFrom(
            com.google.protobuf.CodedInputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    /**
     * Returns a builder whose instance starts as a copy of the defaults.
     */
    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    /**
     * Returns a builder that starts with every field of prototype, so setters change only the
     * copy.
     */
    public static Builder newBuilder(app.watch.DocumentRemove prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    /**
     * Each setter calls copyOnWrite before changing the instance, so a message already returned by
     * build() is never changed afterwards. Getters read the current instance directly.
     */
    public static final class Builder extends
            com.google.protobuf.GeneratedMessageLite.Builder<
                    app.watch.DocumentRemove, Builder> implements
            app.watch.DocumentRemoveOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }


        /**
         * <p>
         * string document = 1 ;
         * </p>
         *
         * @return The document.
         */
        @Override
        public java.lang.String getDocument() {
            return instance.getDocument();
        }

        /**
         * <p>
         * string document = 1 ;
         * </p>
         *
         * @return The bytes for document.
         */
        @Override
        public com.google.protobuf.ByteString
        getDocumentBytes() {
            return instance.getDocumentBytes();
        }

        /**
         * <p>
         * string document = 1 ;
         * </p>
         *
         * @param value The document to set.
         * @return This builder for chaining.
         */
        public Builder setDocument(
                java.lang.String value) {
            // Copies the instance if it may be shared with a built message, then applies the
            // private setter, which also does the null check.
            copyOnWrite();
            ((app.watch.DocumentRemove) instance).setDocument(value);
            return this;
        }

        /**
         * <p>
         * string document = 1 ;
         * </p>
         *
         * @return This builder for chaining.
         */
        public Builder clearDocument() {
            copyOnWrite();
            ((app.watch.DocumentRemove) instance).clearDocument();
            return this;
        }

        /**
         * <p>
         * string document = 1 ;
         * </p>
         *
         * @param value The bytes for document to set.
         * @return This builder for chaining.
         */
        public Builder setDocumentBytes(
                com.google.protobuf.ByteString value) {
            copyOnWrite();
            ((app.watch.DocumentRemove) instance).setDocumentBytes(value);
            return this;
        }

        /**
         * <p>
         * .google.protobuf.Timestamp read_time = 4 ;
         * </p>
         */
        @Override
        public boolean hasReadTime() {
            return instance.hasReadTime();
        }

        /**
         * <p>
         * .google.protobuf.Timestamp read_time = 4 ;
         * </p>
         */
        @Override
        public com.google.protobuf.Timestamp getReadTime() {
            return instance.getReadTime();
        }

        /**
         * <p>
         * .google.protobuf.Timestamp read_time = 4 ;
         * </p>
         */
        public Builder setReadTime(com.google.protobuf.Timestamp value) {
            copyOnWrite();
            ((app.watch.DocumentRemove) instance).setReadTime(value);
            return this;
        }

        /**
         * <p>
         * .google.protobuf.Timestamp read_time = 4 ;
         * </p>
         */
        public Builder setReadTime(
                com.google.protobuf.Timestamp.Builder builderForValue) {
            // Builds the nested builder at once, so later changes to builderForValue do not reach
            // this message.
            copyOnWrite();
            ((app.watch.DocumentRemove) instance).setReadTime(
                    builderForValue.build());
            return this;
        }

        /**
         * <p>
         * .google.protobuf.Timestamp read_time = 4 ;
         * </p>
         */
        public Builder mergeReadTime(com.google.protobuf.Timestamp value) {
            copyOnWrite();
            ((app.watch.DocumentRemove) instance).mergeReadTime(value);
            return this;
        }

        /**
         * <p>
         * .google.protobuf.Timestamp read_time = 4 ;
         * </p>
         */
        public Builder clearReadTime() {
            copyOnWrite();
            ((app.watch.DocumentRemove) instance).clearReadTime();
            return this;
        }

        /**
         * <p>
         * repeated int32 removed_target_ids = 6 ;
         * </p>
         *
         * @return A list containing the removedTargetIds.
         */
        @Override
        public java.util.List<Integer>
        getRemovedTargetIdsList() {
            // Wraps the list because the builder's instance holds the live, possibly mutable list;
            // callers must change it only through the add, set and clear methods.
            return java.util.Collections.unmodifiableList(
                    ((app.watch.DocumentRemove) instance).getRemovedTargetIdsList());
        }

        /**
         * <p>
         * repeated int32 removed_target_ids = 6 ;
         * </p>
         *
         * @return The count of removedTargetIds.
         */
        @Override
        public int getRemovedTargetIdsCount() {
            return instance.getRemovedTargetIdsCount();
        }

        /**
         * <p>
         * repeated int32 removed_target_ids = 6 ;
         * </p>
         *
         * @param index The index of the element to return.
         * @return The removedTargetIds at the given index.
         */
        @Override
        public int getRemovedTargetIds(int index) {
            return instance.getRemovedTargetIds(index);
        }

        /**
         * <p>
         * repeated int32 removed_target_ids = 6 ;
         * </p>
         *
         * @param index The index to set the value at.
         * @param value The removedTargetIds to set.
         * @return This builder for chaining.
         */
        public Builder setRemovedTargetIds(
                int index, int value) {
            copyOnWrite();
            ((app.watch.DocumentRemove) instance).setRemovedTargetIds(index, value);
            return this;
        }

        /**
         * <p>
         * repeated int32 removed_target_ids = 6 ;
         * </p>
         *
         * @param value The removedTargetIds to add.
         * @return This builder for chaining.
         */
        public Builder addRemovedTargetIds(int value) {
            copyOnWrite();
            ((app.watch.DocumentRemove) instance).addRemovedTargetIds(value);
            return this;
        }

        /**
         * <p>
         * repeated int32 removed_target_ids = 6 ;
         * </p>
         *
         * @param values The removedTargetIds to add.
         * @return This builder for chaining.
         */
        public Builder addAllRemovedTargetIds(
                Iterable<? extends Integer> values) {
            copyOnWrite();
            ((app.watch.DocumentRemove) instance).addAllRemovedTargetIds(values);
            return this;
        }

        /**
         * <p>
         * repeated int32 removed_target_ids = 6 ;
         * </p>
         *
         * @return This builder for chaining.
         */
        public Builder clearRemovedTargetIds() {
            copyOnWrite();
            ((app.watch.DocumentRemove) instance).clearRemovedTargetIds();
            return this;
        }
    }

    /**
     * The library calls this to create instances and builders, to read the field layout and to get
     * the default instance and the parser; any operation not handled here ends in
     * UnsupportedOperationException.
     */
    @Override
    protected final Object dynamicMethod(
            com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new app.watch.DocumentRemove();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                // Names the three backing fields that the library reads and writes by reflection;
                // renaming a field without changing its entry here breaks parsing and
                // serialization.
                Object[] objects = new Object[]{
                        "document_",
                        "readTime_",
                        "removedTargetIds_",
                };
                String info = "";
                return com.google.protobuf.GeneratedMessageLite.newMessageInfo(
                        DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                // Lazy double-checked creation: reading PARSER again inside the lock makes sure
                // only one parser is kept when several threads arrive together, and the volatile
                // field makes it visible to them.
                MessageParser<app.watch.DocumentRemove> parser = PARSER;
                if (parser == null) {
                    synchronized (app.watch.DocumentRemove.class) {
                        parser = PARSER;
                        if (parser == null) {
                            PARSER = parser =
                                    new com.google.protobuf.GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                        }
                    }
                }
                return parser;
            }
            case GET_MEMOIZED_IS_INITIALIZED: {
                // Reports the message as always initialized, so building and parsing never fail
                // for missing fields; the matching set request stores nothing.
                return (byte) 1;
            }
            case SET_MEMOIZED_IS_INITIALIZED: {
                return null;
            }
        }
        throw new UnsupportedOperationException();
    }


    /**
     * Shared template for parsing, for new builders and for default field values; it is never
     * changed after the static block.
     */
    private static final app.watch.DocumentRemove DEFAULT_INSTANCE;

    static {
        // Registering with the library lets class-based lookups find this instance, so it must run
        // before any parse or builder call.
        DocumentRemove defaultInstance = new DocumentRemove();
        DEFAULT_INSTANCE = defaultInstance;
        com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
                DocumentRemove.class, defaultInstance);
    }

    public static app.watch.DocumentRemove getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Starts null and is filled on the first GET_PARSER request.
     */
    private static volatile MessageParser<DocumentRemove> PARSER;

    /**
     * Goes through getParserForType, which reaches the GET_PARSER case and so shares the same
     * lazily created parser.
     */
    public static MessageParser<app.watch.DocumentRemove> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
