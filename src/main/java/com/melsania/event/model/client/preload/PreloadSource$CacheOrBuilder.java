/*
 * Declares a protobuf message view read through descriptors rather than typed getters, combining
 * the MessageOrBuilder methods with getDefaultInstanceForType_2. The descriptor from
 * getDescriptorForType supplies the FieldDescriptor and OneofDescriptor arguments. Data the schema
 * does not describe stays reachable through getUnknownFields.
 */
package com.melsania.event.model.client.preload;

import com.google.protobuf.Descriptors;
import com.google.protobuf.Message;
import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.UnknownFieldSet;

import java.util.List;
import java.util.Map;

public interface PreloadSource$CacheOrBuilder extends

        MessageOrBuilder {
    
    /**
     * initialization state
     */
    @Override
    boolean isInitialized();
    
    @Override
    Message getDefaultInstanceForType();
    
    MessageLite getDefaultInstanceForType_2();
    
    Object getRepeatedField(
            
            Descriptors.FieldDescriptor field,
            
            int index);
    
    Descriptors.FieldDescriptor getOneofFieldDescriptor(

            Descriptors.OneofDescriptor oneof);
    
    @Override
    Descriptors.Descriptor getDescriptorForType();
    
    /**
     * initialization state
     */
    String getInitializationErrorString();
    
    int getRepeatedFieldCount(

            Descriptors.FieldDescriptor field);
    
    /**
     * initialization state
     */
    List findInitializationErrors();
    
    @Override
    Map<Descriptors.FieldDescriptor, Object> getAllFields();

    boolean hasOneof(
            
            Descriptors.OneofDescriptor oneof);
    
    @Override
    UnknownFieldSet getUnknownFields();
    
    @Override
    boolean hasField(
            
            Descriptors.FieldDescriptor field);
    
    /**
     * For an unset singular field this yields the field's default value rather than null. For a
     * repeated field the protobuf contract returns the whole list, so single elements come from
     * getRepeatedField.
     */
    @Override
    Object getField(
            
            Descriptors.FieldDescriptor field);
}
