/*
 * Declares a protobuf message view that offers only reflective access, restating MessageOrBuilder
 * and adding getDefaultInstanceForType_2. Reading starts from getDescriptorForType, whose
 * descriptors feed the field and oneof accessors.
 */
package com.melsania.event.model.client.preload;

import com.google.protobuf.Descriptors;
import com.google.protobuf.Message;
import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.UnknownFieldSet;

import java.util.List;
import java.util.Map;

public interface PreloadSourceV2$NetworkOrBuilder extends

        MessageOrBuilder {
    @Override
    boolean isInitialized();
    
    List findInitializationErrors();
    
    /**
     * Under the protobuf contract, this joins the entries of findInitializationErrors into one
     * comma-separated string, giving a single readable message when isInitialized is false.
     */
    String getInitializationErrorString();

    @Override
    Object getField(

            Descriptors.FieldDescriptor field);

    @Override
    UnknownFieldSet getUnknownFields();

    boolean hasOneof(
            
            Descriptors.OneofDescriptor oneof);

    @Override
    Message getDefaultInstanceForType();
    
    MessageLite getDefaultInstanceForType_2();

    @Override
    boolean hasField(
            
            Descriptors.FieldDescriptor field);
    
    @Override
    Map<Descriptors.FieldDescriptor, Object> getAllFields();
    
    @Override
    Descriptors.Descriptor getDescriptorForType();

    Descriptors.FieldDescriptor getOneofFieldDescriptor(

            Descriptors.OneofDescriptor oneof);
    
    Object getRepeatedField(

            Descriptors.FieldDescriptor field,
            
            int index);
    
    int getRepeatedFieldCount(

            Descriptors.FieldDescriptor field);
}
