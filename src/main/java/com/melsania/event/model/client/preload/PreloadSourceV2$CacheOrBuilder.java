/*
 * Declares a read view of a protobuf message accessed through reflection, made of the
 * MessageOrBuilder methods plus getDefaultInstanceForType_2. Accessors that take a descriptor
 * expect one obtained from getDescriptorForType. Required-field state comes from isInitialized
 * together with the two error-reporting methods.
 */
package com.melsania.event.model.client.preload;

import com.google.protobuf.Descriptors;
import com.google.protobuf.Message;
import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.UnknownFieldSet;

import java.util.List;
import java.util.Map;

public interface PreloadSourceV2$CacheOrBuilder extends

        MessageOrBuilder {
    
    /**
     * initialization state
     */
    @Override
    boolean isInitialized();
    
    Descriptors.FieldDescriptor getOneofFieldDescriptor(

            Descriptors.OneofDescriptor oneof);
    
    @Override
    Message getDefaultInstanceForType();
    
    MessageLite getDefaultInstanceForType_2();
    
    Object getRepeatedField(
            
            Descriptors.FieldDescriptor field,
            
            int index);

    /**
     * This is declared with the raw List type, so elements come back as Object. Under the protobuf
     * contract they are paths of unset required fields, and the list is empty whenever
     * isInitialized is true.
     */
    List findInitializationErrors();
    
    @Override
    UnknownFieldSet getUnknownFields();
    
    @Override
    Object getField(
            
            Descriptors.FieldDescriptor field);
    
    int getRepeatedFieldCount(
            
            Descriptors.FieldDescriptor field);

    String getInitializationErrorString();
    
    @Override
    Descriptors.Descriptor getDescriptorForType();
    
    @Override
    boolean hasField(
            
            Descriptors.FieldDescriptor field);
    
    @Override
    Map<Descriptors.FieldDescriptor, Object> getAllFields();
    
    boolean hasOneof(

            Descriptors.OneofDescriptor oneof);
}
