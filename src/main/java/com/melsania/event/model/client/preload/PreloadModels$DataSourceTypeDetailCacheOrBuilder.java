/*
 * Declares a read-only, reflection-based view of a protobuf message that has no typed getters of
 * its own, so contents are reached only through descriptors. A caller first takes the schema from
 * getDescriptorForType, then passes its field and oneof descriptors to hasField, getField,
 * hasOneof or the repeated-field accessors. Apart from getDefaultInstanceForType_2, every method
 * here is already declared by MessageOrBuilder.
 */
package com.melsania.event.model.client.preload;

import com.google.protobuf.Descriptors;
import com.google.protobuf.Message;
import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.UnknownFieldSet;

import java.util.List;
import java.util.Map;

public interface PreloadModels$DataSourceTypeDetailCacheOrBuilder extends

        MessageOrBuilder {
    
    /**
     * initialization state
     */
    @Override
    boolean isInitialized();
    
    /**
     * initialization state
     */
    List findInitializationErrors();
    
    /**
     * initialization state
     */
    String getInitializationErrorString();
    
    @Override
    Descriptors.Descriptor getDescriptorForType();
    
    @Override
    Message getDefaultInstanceForType();
    
    /**
     * This is the one method not inherited from MessageOrBuilder, so every implementer must supply
     * it; it returns the lite-level type that Message extends.
     */
    MessageLite getDefaultInstanceForType_2();
    
    Object getRepeatedField(Descriptors.FieldDescriptor field,

            int index);
    
    @Override
    Map<Descriptors.FieldDescriptor, Object> getAllFields();
    
    @Override
    UnknownFieldSet getUnknownFields();
    
    int getRepeatedFieldCount(Descriptors.FieldDescriptor field);
    
    @Override
    boolean hasField(Descriptors.FieldDescriptor field);
    
    @Override
    Object getField(Descriptors.FieldDescriptor field);
    
    boolean hasOneof(Descriptors.OneofDescriptor oneof);

    Descriptors.FieldDescriptor getOneofFieldDescriptor(Descriptors.OneofDescriptor oneof);
}
