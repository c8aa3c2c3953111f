/*
 * Declares a descriptor-driven read view of a protobuf message, made of the MessageOrBuilder
 * methods plus getDefaultInstanceForType_2. Field access needs a FieldDescriptor taken from
 * getDescriptorForType. Whole-message inspection can instead go through getAllFields and
 * getUnknownFields.
 */
package com.melsania.event.model.client.preload;

import com.google.protobuf.Descriptors;
import com.google.protobuf.Message;
import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.UnknownFieldSet;

import java.util.List;
import java.util.Map;

public interface PreloadModels$VideoSegmentApiDetailOrBuilder extends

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
    
    /**
     * Under the protobuf contract, the map holds only present fields: singular fields that are set
     * and repeated fields that are non-empty. An unset field is therefore missing from the map
     * rather than mapped to its default.
     */
    @Override
    Map<Descriptors.FieldDescriptor, Object> getAllFields();
    
    @Override
    Message getDefaultInstanceForType();
    
    MessageLite getDefaultInstanceForType_2();

    Descriptors.FieldDescriptor getOneofFieldDescriptor(

            Descriptors.OneofDescriptor oneof);
    
    @Override
    Descriptors.Descriptor getDescriptorForType();
    
    @Override
    Object getField(
            
            Descriptors.FieldDescriptor field);
    
    @Override
    UnknownFieldSet getUnknownFields();
    
    Object getRepeatedField(
            
            Descriptors.FieldDescriptor field,
            
            int index);
    
    int getRepeatedFieldCount(
            
            Descriptors.FieldDescriptor field);
    
    @Override
    boolean hasField(
            
            Descriptors.FieldDescriptor field);
    
    boolean hasOneof(
            
            Descriptors.OneofDescriptor oneof);
}
