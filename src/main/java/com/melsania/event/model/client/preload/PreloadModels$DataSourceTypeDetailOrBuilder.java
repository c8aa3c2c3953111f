/*
 * Declares a message view that exposes data only through protobuf reflection, restating the
 * MessageOrBuilder methods and adding getDefaultInstanceForType_2. Callers look up
 * FieldDescriptors from getDescriptorForType before calling any accessor that takes one. The three
 * initialization methods report whether required fields are present.
 */
package com.melsania.event.model.client.preload;

import com.google.protobuf.Descriptors;
import com.google.protobuf.Message;
import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.UnknownFieldSet;

import java.util.List;
import java.util.Map;

public interface PreloadModels$DataSourceTypeDetailOrBuilder extends

        MessageOrBuilder {
    
    @Override
    boolean hasField(
            
            Descriptors.FieldDescriptor field);
    
    @Override
    UnknownFieldSet getUnknownFields();
    
    @Override
    Descriptors.Descriptor getDescriptorForType();
    
    @Override
    Message getDefaultInstanceForType();
    
    MessageLite getDefaultInstanceForType_2();
    
    Descriptors.FieldDescriptor getOneofFieldDescriptor(

            Descriptors.OneofDescriptor oneof);

    @Override
    Map<Descriptors.FieldDescriptor, Object> getAllFields();
    
    @Override
    Object getField(
            
            Descriptors.FieldDescriptor field);
    
    /**
     * The index must lie from zero to getRepeatedFieldCount(field) minus one. For example, a count
     * of 3 allows indices 0, 1 and 2, and a count of 0 leaves no valid index, so read the count
     * first.
     */
    Object getRepeatedField(
            
            Descriptors.FieldDescriptor field,
            
            int index);
    
    int getRepeatedFieldCount(
            
            Descriptors.FieldDescriptor field);
    
    boolean hasOneof(
            
            Descriptors.OneofDescriptor oneof);
    
    /**
     * initialization state
     */
    String getInitializationErrorString();
    
    /**
     * initialization state
     */
    @Override
    boolean isInitialized();
    
    /**
     * initialization state
     */
    List findInitializationErrors();
}
