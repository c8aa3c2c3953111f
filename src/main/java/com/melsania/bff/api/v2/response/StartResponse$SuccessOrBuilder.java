package com.melsania.bff.api.v2.response;

import com.google.protobuf.Descriptors;
import com.google.protobuf.Message;
import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.UnknownFieldSet;

import java.util.List;
import java.util.Map;

/**
 * Read-only accessors for a protobuf message, reached only through descriptors since no typed
 * getters are declared. getField hands back the default for an unset field, so call hasField first
 * when unset and default must be told apart; hasField rejects repeated fields. getRepeatedField
 * takes indexes from 0 to getRepeatedFieldCount minus one. getOneofFieldDescriptor returns null
 * when no member of the oneof is set.
 */
public interface StartResponse$SuccessOrBuilder extends MessageOrBuilder {

    /**
     * Find the {@link Descriptors.Descriptor} for this message type.
     */
    Descriptors.Descriptor getDescriptorForType();

    /**
     * Get all field values, indexed by their Descriptor.
     */
    Map<Descriptors.FieldDescriptor, Object> getAllFields();

    /**
     * Get the message's type's default instance.
     */
    Message getDefaultInstanceForType();

    /**
     * Is the field set?
     */
    boolean hasField(Descriptors.FieldDescriptor field);

    /**
     * Find the {@link Descriptors.FieldDescriptor} of the field that is set in the given oneof.
     */
    Descriptors.FieldDescriptor getOneofFieldDescriptor(Descriptors.OneofDescriptor oneof);

    /**
     * Get a field value, or default value if unset.
     */
    Object getField(Descriptors.FieldDescriptor field);

    /**
     * Get the number of elements of a repeated field.
     */
    int getRepeatedFieldCount(Descriptors.FieldDescriptor field);

    /**
     * Get an item of a repeated field.
     */
    Object getRepeatedField(Descriptors.FieldDescriptor field, int index);

    /**
     * Return the UnknownFieldSet.
     */
    UnknownFieldSet getUnknownFields();

    /**
     * Get the message's type's default instance.
     */
    MessageLite getDefaultInstanceForTypeLite();

    /**
     * Returns true if oneof is set.
     */
    boolean hasOneof(Descriptors.OneofDescriptor oneof);

    /**
     * Returns a list of the fields (message) that are not set.
     * Each field is represented by a dot-delimited String showing the
     * sub-field path.
     * If there are no missing fields, the empty List is returned.
     */
    List<String> findInitializationErrors();

    /**
     * Returns a comma-delimited list of the missing fields.
     * Each field is represented by a dot-delimited String showing the
     * sub-field path.
     * If there are no missing fields, the empty String is returned.
     */
    String getInitializationErrorString();

    /**
     * Return whether the message is initialized.
     */
    boolean isInitialized();
}
