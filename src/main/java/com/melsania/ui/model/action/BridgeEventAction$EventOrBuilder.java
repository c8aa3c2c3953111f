/*
 * Protobuf read interface shared by a message and its builder; since it declares no typed field
 * getters, all reads use field descriptors and generic reflection.
 */
package com.melsania.ui.model.action;

import com.google.protobuf.Descriptors;
import com.google.protobuf.Message;
import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.UnknownFieldSet;

import java.util.List;
import java.util.Map;

public interface BridgeEventAction$EventOrBuilder extends MessageOrBuilder {
    @Override
    Message getDefaultInstanceForType();

    MessageLite getDefaultInstanceForTypeLite();

    @Override
    Descriptors.Descriptor getDescriptorForType();

    /**
     * Returns the default for an unset singular field and a List for a repeated one.
     */
    @Override
    Object getField(Descriptors.FieldDescriptor fieldDescriptor);

    String getInitializationErrorString();

    Descriptors.FieldDescriptor getOneofFieldDescriptor(Descriptors.OneofDescriptor oneofDescriptor);

    Object getRepeatedField(Descriptors.FieldDescriptor fieldDescriptor, int i);

    int getRepeatedFieldCount(Descriptors.FieldDescriptor fieldDescriptor);

    @Override
    UnknownFieldSet getUnknownFields();

    @Override
    boolean hasField(Descriptors.FieldDescriptor fieldDescriptor);

    boolean hasOneof(Descriptors.OneofDescriptor oneofDescriptor);

    @Override
    boolean isInitialized();

    /**
     * Empty exactly when isInitialized is true; otherwise names each missing required field by
     * path.
     */
    List findInitializationErrors();

    @Override
    Map getAllFields();
}
