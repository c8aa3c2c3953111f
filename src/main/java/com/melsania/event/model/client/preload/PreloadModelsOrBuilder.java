/*
 * Declares a read-only protobuf message view made entirely of reflective accessors from
 * MessageOrBuilder, plus getDefaultInstanceForType_2. Values are read by passing a FieldDescriptor
 * obtained from getDescriptorForType. Repeated and singular fields go through different methods.
 */
package com.melsania.event.model.client.preload;

import com.google.protobuf.Descriptors;
import com.google.protobuf.Message;
import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.UnknownFieldSet;

import java.util.List;
import java.util.Map;

public interface PreloadModelsOrBuilder extends

        MessageOrBuilder {
    
    /**
     * initialization state
     */
    List findInitializationErrors();
    
    @Override
    Message getDefaultInstanceForType();
    
    MessageLite getDefaultInstanceForType_2();
    
    Object getRepeatedField(
            
            Descriptors.FieldDescriptor field,
            
            int index);
    
    @Override
    Map<Descriptors.FieldDescriptor, Object> getAllFields();
    
    @Override
    UnknownFieldSet getUnknownFields();
    
    int getRepeatedFieldCount(
            
            Descriptors.FieldDescriptor field);
    
    /**
     * Under the protobuf contract, this applies only to singular fields and throws
     * IllegalArgumentException for a repeated one. For a repeated field, test presence with
     * getRepeatedFieldCount(field) greater than zero instead.
     */
    @Override
    boolean hasField(
            
            Descriptors.FieldDescriptor field);
    
    @Override
    Object getField(
            
            Descriptors.FieldDescriptor field);
    
    boolean hasOneof(
            
            Descriptors.OneofDescriptor oneof);

    Descriptors.FieldDescriptor getOneofFieldDescriptor(
        Descriptors.OneofDescriptor oneof);
    
    /**
     * initialization state
     */
    String getInitializationErrorString();
    
    @Override
    Descriptors.Descriptor getDescriptorForType();
    
    /**
     * initialization state
     */
    @Override
    boolean isInitialized();
}
