/*
 * Restates the reflective MessageOrBuilder methods so the message and its builder can be inspected
 * through one descriptor-driven interface.
 */
package com.melsania.ui.model.widget;

import com.google.protobuf.Descriptors;
import com.google.protobuf.Descriptors.Descriptor;
import com.google.protobuf.Descriptors.FieldDescriptor;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.UnknownFieldSet;

import java.util.List;
import java.util.Map;

public interface SplitBarWidgetOrBuilder extends
  MessageOrBuilder {

    
    String getInitializationErrorString();

    /**
     * False while any required field, in this message or a nested one, is unset;
     * findInitializationErrors then names the missing fields.
     */
    boolean isInitialized();
    
    /**
     * Yields an empty list when isInitialized is true, otherwise one path per missing required
     * field.
     */
    List<String> findInitializationErrors();

    
    Descriptor getDescriptorForType();

    
    Map<FieldDescriptor, Object> getAllFields();

    
    boolean hasOneof(Descriptors.OneofDescriptor oneof);

    
    FieldDescriptor getOneofFieldDescriptor(Descriptors.OneofDescriptor oneof);

    
    boolean hasField(FieldDescriptor field);

    
    Object getField(FieldDescriptor field);

    
    int getRepeatedFieldCount(FieldDescriptor field);

    
    Object getRepeatedField(FieldDescriptor field, int index);

    
    UnknownFieldSet getUnknownFields();

    
    Message getDefaultInstanceForType();

}
