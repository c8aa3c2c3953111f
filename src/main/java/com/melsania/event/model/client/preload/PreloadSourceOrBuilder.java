/*
 * Declares a protobuf message view whose contents are read only through descriptor-based
 * reflection, restating MessageOrBuilder and adding getDefaultInstanceForType_2. Typical use is
 * getDescriptorForType first, then hasField or getField per FieldDescriptor. The initialization
 * methods report the state of required fields.
 */
package com.melsania.event.model.client.preload;

import com.google.protobuf.Descriptors;
import com.google.protobuf.Message;
import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.UnknownFieldSet;

import java.util.List;
import java.util.Map;

public interface PreloadSourceOrBuilder extends

        MessageOrBuilder {
    
    /**
     * initialization state
     */
    String getInitializationErrorString();
    
    @Override
    Descriptors.Descriptor getDescriptorForType();
    
    int getRepeatedFieldCount(

            Descriptors.FieldDescriptor field);

    boolean hasOneof(
            
            Descriptors.OneofDescriptor oneof);
    
    @Override
    boolean hasField(
            
            Descriptors.FieldDescriptor field);

    @Override
    Object getField(

            Descriptors.FieldDescriptor field);
    
    /**
     * Under the protobuf contract, this is true only when every required field, including those in
     * nested messages, is set. When it is false, findInitializationErrors names the missing
     * fields.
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
    Map<Descriptors.FieldDescriptor, Object> getAllFields();
    
    @Override
    UnknownFieldSet getUnknownFields();
    
    /**
     * initialization state
     */
    List findInitializationErrors();
}
