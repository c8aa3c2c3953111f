/*
 * Declares the reflective accessor set of MessageOrBuilder plus getDefaultInstanceForType_2, with
 * no typed getters of its own. Reading a value means taking a FieldDescriptor from
 * getDescriptorForType and handing it to hasField or getField. Oneof membership is checked through
 * hasOneof and getOneofFieldDescriptor, using a OneofDescriptor from that same descriptor.
 */
package com.melsania.event.model.client.preload;

import com.google.protobuf.Descriptors;
import com.google.protobuf.Message;
import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.UnknownFieldSet;

import java.util.List;
import java.util.Map;

public interface PreloadModels$DataSourceTypeDetailNetworkOrBuilder extends

        MessageOrBuilder {
    
    /**
     * initialization state
     */
    List findInitializationErrors();
    
    /**
     * initialization state
     */
    @Override
    boolean isInitialized();
    
    /**
     * initialization state
     */
    String getInitializationErrorString();
    
    @Override
    Descriptors.Descriptor getDescriptorForType();

    @Override
    Message getDefaultInstanceForType();
    
    MessageLite getDefaultInstanceForType_2();
    
    @Override
    UnknownFieldSet getUnknownFields();
    
    /**
     * Under the protobuf contract, this returns the field currently set within the given oneof, or
     * null when no field of it is set, so check for null before passing the result on to getField.
     */
    Descriptors.FieldDescriptor getOneofFieldDescriptor(

            Descriptors.OneofDescriptor oneof);

    boolean hasOneof(
            
            Descriptors.OneofDescriptor oneof);
    
    @Override
    boolean hasField(
            
            Descriptors.FieldDescriptor field);
    
    @Override
    Map<Descriptors.FieldDescriptor, Object> getAllFields();

    @Override
    Object getField(
            
            Descriptors.FieldDescriptor field);

    int getRepeatedFieldCount(
            
            Descriptors.FieldDescriptor field);
    
    Object getRepeatedField(
            
            Descriptors.FieldDescriptor field,
            
            int index);
}
