/*
 * Declares a descriptor-driven read view of a protobuf message built from the MessageOrBuilder
 * methods plus getDefaultInstanceForType_2. Callers obtain FieldDescriptors and OneofDescriptors
 * from getDescriptorForType before calling field or oneof accessors. Unknown data and the default
 * instance are also exposed.
 */
package com.melsania.event.model.client.preload;

import com.google.protobuf.Descriptors;
import com.google.protobuf.Message;
import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.UnknownFieldSet;

import java.util.List;
import java.util.Map;

public interface PreloadSourceV2OrBuilder extends

        MessageOrBuilder {
    
    /**
     * initialization state
     */
    @Override
    boolean isInitialized();
    
    @Override
    boolean hasField(
            
            Descriptors.FieldDescriptor field);
    
    /**
     * Under the protobuf contract, this is true when any field of the oneof is set. That is
     * exactly when getOneofFieldDescriptor for the same oneof returns a non-null descriptor.
     */
    boolean hasOneof(

            Descriptors.OneofDescriptor oneof);
    
    @Override
    Descriptors.Descriptor getDescriptorForType();
    
    @Override
    UnknownFieldSet getUnknownFields();
    
    @Override
    Map<Descriptors.FieldDescriptor, Object> getAllFields();
    
    Descriptors.FieldDescriptor getOneofFieldDescriptor(

            Descriptors.OneofDescriptor oneof);
    
    @Override
    Object getField(

            Descriptors.FieldDescriptor field);
    
    @Override
    Message getDefaultInstanceForType();
    
    MessageLite getDefaultInstanceForType_2();
    
    /**
     * initialization state
     */
    String getInitializationErrorString();
    
    Object getRepeatedField(
            
            Descriptors.FieldDescriptor field,
            
            int index);

    int getRepeatedFieldCount(

            Descriptors.FieldDescriptor field);
    
    /**
     * initialization state
     */
    List findInitializationErrors();
}
